/*
 * Binds the single header text of a DetailOnlyTextView from its inflated layout and nulls it in
 * reset; a layout without the header id fails inject with the quoted description.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailOnlyTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailOnlyTextView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.headerText = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailOnlyTextView target) {
    target.headerText = null;
  }
}
