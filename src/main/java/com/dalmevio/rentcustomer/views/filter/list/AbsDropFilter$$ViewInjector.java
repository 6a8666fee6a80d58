/*
 * Binds the title_bar view of an AbsDropFilter into its titleBar field, failing with a message
 * naming the field if the view is missing; reset nulls the field.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class AbsDropFilter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AbsDropFilter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.titleBar = (ChowTitleBar) view;
  }

  public static void reset(AbsDropFilter target) {
    target.titleBar = null;
  }
}
