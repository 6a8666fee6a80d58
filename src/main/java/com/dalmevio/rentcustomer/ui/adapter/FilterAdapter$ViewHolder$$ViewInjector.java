/*
 * Binds FilterAdapter's row holder: inject looks up the R.id.tv_item view in the row and stores it
 * as titleView, and reset clears that reference again.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class FilterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FilterAdapter.ViewHolder target, Object source) {
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
  }

  public static void reset(FilterAdapter.ViewHolder target) {
    target.titleView = null;
  }
}
