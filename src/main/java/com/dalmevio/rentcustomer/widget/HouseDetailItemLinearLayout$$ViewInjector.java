/*
 * Binds HouseDetailItemLinearLayout's title and content TextViews and its divider view by id, and
 * reset nulls the three references.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseDetailItemLinearLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.HouseDetailItemLinearLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  public static void reset(com.dalmevio.rentcustomer.widget.HouseDetailItemLinearLayout target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.viewLine = null;
  }
}
