/*
 * Binds the title bar and the two-level list of the subway picker onto the activity's fields;
 * reset sets both back to null. Both lookups are required, so a layout missing either id fails
 * injection.
 */
package com.dalmevio.rentcustomer.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SubwaySelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity target, Object source) {
    target.titleBar = (com.dalmevio.rentcustomer.widget.ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'mChowTitleBar'");
    target.twoLineList = (com.dalmevio.rentcustomer.views.twoline.TwoLineListView) finder.findRequiredView(source, R.id.two_line, "field 'mTwoLine'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity target) {
    target.titleBar = null;
    target.twoLineList = null;
  }
}
