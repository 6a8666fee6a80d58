/*
 * Binds MyRentOrderActivity's container and title bar from its layout by id, with reset clearing
 * both; a missing id fails in findRequiredView with the quoted description.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity target, Object source) {
    target.container = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity target) {
    target.container = null;
    target.titleBar = null;
  }
}
