/*
 * Binds the more-filter panel's child views into a MoreDropFilterView and later releases them.
 * inject runs the AbsDropFilter binding first, then looks up each view by id, casts it to its
 * field type and routes the action button's clicks to onClickFilterAction. reset mirrors this:
 * parent reset first, then the same four fields set to null.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MoreDropFilterView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MoreDropFilterView target, Object source) {
        AbsDropFilter$$ViewInjector.inject(finder, target, source);
        // findRequiredView throws, with the quoted description in its message, when source has no
        // view with this id, so the layout must contain every id bound here.
        target.mLlMoreConditionContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_more_condition_container, "field 'mLlMoreConditionContainer'");
        target.mScrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        View view;
        view = finder.findRequiredView(source, R.id.bt_action, "field 'mBtAction' and method 'onClickFilterAction'");
        target.mBtAction = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClickFilterAction();
            }
        });
        target.mStubCustomContainer = (ViewStub) finder.findRequiredView(source, R.id.stub_custom_container, "field 'mStubCustomContainer'");
    }

    public static void reset(MoreDropFilterView target) {
        AbsDropFilter$$ViewInjector.reset(target);
        target.mLlMoreConditionContainer = null;
        target.mScrollView = null;
        target.mBtAction = null;
        target.mStubCustomContainer = null;
    }
}
