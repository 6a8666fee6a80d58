/*
 * Binds the district selector widget into MapSelectDistrictActivity's field, requiring the
 * ll_select_area id in the layout, and reset clears that field again.
 */
package com.dalmevio.rentcustomer.ui;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

public class MapSelectDistrictActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.MapSelectDistrictActivity target, Object source) {
    target.districtSelector = (TwoLevelLinear) finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea'");
  }

  /**
   * Drops the activity's reference to the selector.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.MapSelectDistrictActivity target) {
    target.districtSelector = null;
  }
}
