/*
 * Binds the title, content, expand, expandable update text and divider views of a
 * DetailExpandableTextView from its inflated layout, and nulls all five in reset. Each lookup is
 * required, so a layout lacking any of these ids fails inject before the later fields are set.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ExpandableTextView;

public class DetailExpandableTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailExpandableTextView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.contentText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'tvExpand'");
    target.expandText = (TextView) view;
    // updateText is cast to ExpandableTextView, so the view with this id must be that widget or
    // the cast throws.
    view = finder.findRequiredView(source, R.id.eptv_update, "field 'eptvUpdate'");
    target.updateText = (ExpandableTextView) view;
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.dividerView = view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailExpandableTextView target) {
    target.titleText = null;
    target.contentText = null;
    target.expandText = null;
    target.updateText = null;
    target.dividerView = null;
  }
}
