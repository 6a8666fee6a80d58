/*
 * Binds HListViewAdapter's row holder: inject stores the R.id.tv_title view as titleView, failing
 * if the row lacks it, and reset sets the field back to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HListViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HListViewAdapter.ViewHolder target, Object source) {
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  public static void reset(HListViewAdapter.ViewHolder target) {
    target.titleView = null;
  }
}
