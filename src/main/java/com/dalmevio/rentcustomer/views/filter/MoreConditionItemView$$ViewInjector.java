/*
 * Binds the pick_view, tv_title and tv_custom_title views of a MoreConditionItemView into its
 * fields. Each lookup fails with a message naming the field if the view is missing. A click on the
 * custom title is routed to onClickCustom, and reset nulls all three fields again.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MoreConditionItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoreConditionItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pick_view, "field 'mPickView'");
    target.pickView = (HorizontalPickerView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_custom_title, "field 'mTvCustomTitle' and method 'onClickCustom'");
    target.customTitleView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickCustom();
        }
      });
  }

  public static void reset(MoreConditionItemView target) {
    target.pickView = null;
    target.titleView = null;
    target.customTitleView = null;
  }
}
