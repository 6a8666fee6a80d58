/*
 * Fills a MapSearchTypeAdapter.ViewHolder from a group row: inject looks up the required group
 * icon and name views by id and stores them, failing if either is missing, and reset sets both
 * fields to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MapSearchTypeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapSearchTypeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_group_icon, "field 'ivGroupIcon'");
    target.groupIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.groupName = (TextView) view;
  }

  public static void reset(MapSearchTypeAdapter.ViewHolder target) {
    target.groupIcon = null;
    target.groupName = null;
  }
}
