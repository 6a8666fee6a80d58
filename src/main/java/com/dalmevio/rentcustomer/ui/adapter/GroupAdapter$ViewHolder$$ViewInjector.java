/*
 * Binds GroupAdapter's row holder: inject finds R.id.iv_group_icon and R.id.tv_group_name in the
 * row and stores them as iconView and nameView, and reset clears both fields. findRequiredView
 * fails if either id is missing.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class GroupAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupAdapter.ViewHolder target, Object source) {
    target.iconView = (ImageView) finder.findRequiredView(source, R.id.iv_group_icon, "field 'ivGroupIcon'");
    target.nameView = (TextView) finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
  }

  public static void reset(GroupAdapter.ViewHolder target) {
    target.iconView = null;
    target.nameView = null;
  }
}
