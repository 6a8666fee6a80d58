/*
 * Binds the row container, bottom info text, line and look-more text of a DetailInfoItemView from
 * its inflated layout, and nulls them in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailInfoItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailInfoItemView target, Object source) {
    View view;
    // containerLayout must be a LinearLayout because DetailInfoItemView appends one row view to it
    // for each non-empty value.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.containerLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bottom_info, "field 'tvBottomInfo'");
    target.bottomInfoText = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.lineView = view;
    // lookMoreText receives the click that reveals the hidden house rows.
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore'");
    target.lookMoreText = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailInfoItemView target) {
    target.containerLayout = null;
    target.bottomInfoText = null;
    target.lineView = null;
    target.lookMoreText = null;
  }
}
