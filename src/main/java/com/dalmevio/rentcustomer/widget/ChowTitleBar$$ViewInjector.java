/*
 * Binds a ChowTitleBar's four text fields to the views found by id, and sends clicks on the left
 * and right views to the bar's onClickLeft and onClickRight. Every lookup is required and fails,
 * naming the field, if its id is missing. reset nulls the fields but leaves the click listeners on
 * the views.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ChowTitleBar$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChowTitleBar target, Object source) {
        // One local holds each view that also needs a listener, so the field and the click source
        // are the same view object.
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClickLeft'");
        target.leftView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    // target is final so the anonymous listener can capture it; the bar's handler
                    // is looked up at click time.
                    @Override
                    public void onClick(View v) {
                        target.onClickLeft();
                    }
                });
        target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.titleDescriptionView = (TextView) finder.findRequiredView(source, R.id.tv_title_description, "field 'mTvTitleDes'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClickRight'");
        target.rightView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClickRight();
                    }
                });
    }

    public static void reset(ChowTitleBar target) {
        target.leftView = null;
        target.titleView = null;
        target.titleDescriptionView = null;
        target.rightView = null;
    }
}
