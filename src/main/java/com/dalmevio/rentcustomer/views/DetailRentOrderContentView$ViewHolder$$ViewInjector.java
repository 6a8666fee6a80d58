/*
 * Puts the title and value text views of one item row into a ViewHolder's fields, and reset nulls
 * both fields.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRentOrderContentView$ViewHolder$$ViewInjector {
  /**
   * Both ids are required, so a row layout that lacks either one fails inside inject.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailRentOrderContentView.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.valueText = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailRentOrderContentView.ViewHolder target) {
    target.titleText = null;
    target.valueText = null;
  }
}
