/*
 * Binds the title bar view by id into RentHouseListActivity's titleBar field and fails if the id
 * is missing; reset clears that field.
 */
package com.dalmevio.rentcustomer.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentHouseListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity target, Object source) {
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity target) {
    target.titleBar = null;
  }
}
