/*
 * Binds the four required views of the rent order detail screen onto the activity's
 * package-visible fields, and clears them again. inject looks each view up by resource id in the
 * given source through the finder. reset nulls the same four fields so the activity no longer
 * holds those views.
 */
package com.dalmevio.rentcustomer.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentOrderDetailActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, and its description string is
   * what gets reported in that case.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.RentOrderDetailActivity target, Object source) {
    target.titleBar = (com.dalmevio.rentcustomer.widget.ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'mChowTitleBar'");
    target.containerLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.scrollView = (android.widget.ScrollView) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.loadFailLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_load_fail, "field 'mRlLoadFail'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.RentOrderDetailActivity target) {
    target.titleBar = null;
    target.containerLayout = null;
    target.scrollView = null;
    target.loadFailLayout = null;
  }
}
