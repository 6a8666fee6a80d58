/*
 * Binds the row container and manager name text of a DetailManagerInfoView from its inflated
 * layout, and nulls both in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailManagerInfoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailManagerInfoView target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either id fails inject with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.containerLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.detail_manager_name, "field 'detailManagerName'");
    target.managerNameText = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailManagerInfoView target) {
    target.containerLayout = null;
    target.managerNameText = null;
  }
}
