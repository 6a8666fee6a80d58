/*
 * Area filter panel that shows a two-level district and business-area list, with a loading
 * animation until data arrives. setUpView runs during construction, starts the loading image's
 * animation and registers this panel for list clicks. fillData then passes the data to the list,
 * and onLoadFinish stops the animation and hides the loading layout. Clicks on a district or area
 * are forwarded to the callback set through setListener.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.List;

public class AreaDropFilterView extends AbsDropFilter implements TwoLevelLinear.OnDistrictBizItemClickListener{

    TwoLevelLinear twoLevelList;
    ImageView loadingImage;
    RelativeLayout loadingLayout;

    AnimationDrawable adLoading;

    public AreaDropFilterView(Context context, EFilterType filterType) {
        super(context, filterType);
    }

    public TwoLevelLinear getLvTwoLevelList() {
        return twoLevelList;
    }

    @Override
    public int initLayout() {
        return R.layout.widget_filter_two_level_v2;
    }

    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        // setListener must have supplied a callback before the first click, since it is used
        // without a null check.
        callback.onDistrictBizItemClicked(district,bizArea);
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // adLoading is assigned only in setUpView; the guard skips the stop and hide when it was
        // never set.
        if (adLoading != null) {
            adLoading.stop();
            loadingLayout.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        twoLevelList.resetCondition();
    }

    public void setAreaListNearEnable(boolean enable) {
        twoLevelList.setNearEnable(enable);
    }

    @Override
    public void setData(List data) {
        twoLevelList.setAdapterData(data,true);
    }

    public void setIsShowNear(boolean isShow) {
        twoLevelList.isShowNear(isShow);
    }

    public void setUpView() {
        super.setUpView();
        // The loading image's drawable must be an AnimationDrawable, or this cast fails during
        // construction.
        adLoading = (AnimationDrawable) loadingImage.getDrawable();
        adLoading.start();
        twoLevelList.setOnDistrictBizItemClickListener(this);
    }
}
