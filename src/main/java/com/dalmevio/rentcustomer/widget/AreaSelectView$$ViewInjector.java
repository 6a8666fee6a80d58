/*
 * Binds the views of the inflated area-selection layout to AreaSelectView's fields and wires the
 * close icon's click to onClickClose. reset sets every bound field back to null. inject must run
 * before those fields are read. Each lookup uses findRequiredView, which uses the description
 * string to name the field and method in its error when the view is missing.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AreaSelectView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AreaSelectView target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClickClose'");
        target.closeIcon = (ImageView) view;
        // The listener holds on to target, so clicks still reach that AreaSelectView after reset
        // clears its fields.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        target.onClickClose();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.lv_two_level_list, "field 'mLvTwoLevelList'");
        target.twoLevelList = (com.dalmevio.rentcustomer.widget.TwoLevelLinear) view;
        view = finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
        target.loadingImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
        target.loadingLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.container = (LinearLayout) view;
    }

    public static void reset(AreaSelectView target) {
        target.closeIcon = null;
        target.twoLevelList = null;
        target.loadingImg = null;
        target.loadingLayout = null;
        target.container = null;
    }
}
