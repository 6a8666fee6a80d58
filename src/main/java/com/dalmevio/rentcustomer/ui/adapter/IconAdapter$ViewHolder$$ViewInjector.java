/*
 * Fills an IconAdapter.ViewHolder from a row view: inject looks up the city image and name views
 * by id, failing if either is absent, and stores them in the holder; reset sets both fields back
 * to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class IconAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IconAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_icon, "field 'mCityIcon'");
    target.icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'mCityName'");
    target.cityName = (TextView) view;
  }

  public static void reset(IconAdapter.ViewHolder target) {
    target.icon = null;
    target.cityName = null;
  }
}
