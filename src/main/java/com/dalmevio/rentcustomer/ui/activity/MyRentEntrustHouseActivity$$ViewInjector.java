/*
 * Binds MyRentEntrustHouseActivity's title bar and fragment container from its layout by id, and
 * reset clears both fields; a missing id fails in findRequiredView with the quoted field
 * description.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentEntrustHouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity target, Object source) {
    target.mTitleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mFlContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity target) {
    target.mTitleBar = null;
    target.mFlContainer = null;
  }
}
