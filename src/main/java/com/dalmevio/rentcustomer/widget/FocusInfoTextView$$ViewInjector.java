/*
 * Binds FocusInfoTextView's three TextView fields to child views found by id in a source, and
 * reset releases them again.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class FocusInfoTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.FocusInfoTextView target, Object source) {
    View view;
    // findRequiredView fails when the id is absent. The quoted field name is used in that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.tvRight = (TextView) view;
  }

  /**
   * Nulling the fields drops the widget's references to its child views.
   */
  public static void reset(com.dalmevio.rentcustomer.widget.FocusInfoTextView target) {
    target.tvLeft = null;
    target.tvCount = null;
    target.tvRight = null;
  }
}
