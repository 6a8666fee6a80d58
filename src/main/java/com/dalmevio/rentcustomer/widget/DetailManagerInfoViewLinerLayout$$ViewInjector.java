/*
 * Binds the title and content TextViews of the detail layout to target by id, and ButterKnife
 * raises an error when either id is absent. reset nulls both fields again.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailManagerInfoViewLinerLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.DetailManagerInfoViewLinerLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_manager_title, "field 'tvManagerTitle'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_manager_content, "field 'tvManagerContent'");
    target.contentView = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.widget.DetailManagerInfoViewLinerLayout target) {
    target.titleView = null;
    target.contentView = null;
  }
}
