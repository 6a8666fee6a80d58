/*
 * Binds the community detail screen's container, back icon and title into a
 * CommunityDetailActivity, and reset clears the same three fields. No listeners are attached here;
 * the activity wires the back icon itself.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CommunityDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity target, Object source) {
    View view;
    // llContainer is the parent that the detail sections fill.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity target) {
    target.llContainer = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
