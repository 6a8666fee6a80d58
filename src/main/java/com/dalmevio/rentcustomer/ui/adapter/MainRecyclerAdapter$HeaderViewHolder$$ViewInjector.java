/*
 * Fills a MainRecyclerAdapter.HeaderViewHolder from the home header layout: inject looks up seven
 * required views by id, namely three linear layouts, the current-city text, the city grid, a
 * horizontal scroll wrapper and the search icon, and casts each one to its field's type; reset
 * sets all seven back to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainRecyclerAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.HeaderViewHolder target, Object source) {
    View view;
    // Each lookup throws when the id is missing from the inflated header, and a view of another
    // class fails the cast, so the layout must keep these ids and widget types.
    view = finder.findRequiredView(source, R.id.current_layout, "field 'mCurrentLayout'");
    target.currentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.choose_city, "field 'mChooseCity'");
    target.chooseCity = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.current_city, "field 'mCurrentCityView'");
    target.currentCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.city_gridview, "field 'mCityGridView'");
    target.cityGridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.action_layout, "field 'mCalculateLayout'");
    target.actionLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.city_wrap, "field 'mWrapCity'");
    target.cityWrap = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.search = (ImageView) view;
  }

  public static void reset(MainRecyclerAdapter.HeaderViewHolder target) {
    target.currentLayout = null;
    target.chooseCity = null;
    target.currentCity = null;
    target.cityGridView = null;
    target.actionLayout = null;
    target.cityWrap = null;
    target.search = null;
  }
}
