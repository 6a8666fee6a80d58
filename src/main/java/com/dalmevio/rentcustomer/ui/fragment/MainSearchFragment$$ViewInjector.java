/*
 * Binds the search fragment's views. inject looks up ten views by id in the inflated source and
 * stores each one, cast to its widget type, in a package-private field of MainSearchFragment.
 * reset sets the same ten fields back to null. The fragment calls inject right after inflating its
 * layout and reset from onDestroyView, so the fields hold views only between those two calls.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainSearchFragment$$ViewInjector {
  /**
   * Every lookup is required: if an id is missing from the layout, ButterKnife's finder fails
   * instead of returning null. The quoted text only labels that failure.
   */
  public static void inject(ButterKnife.Finder finder, final MainSearchFragment target, Object source) {
    target.searchInput = (EditText) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.rootLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_rootview, "field 'llRootview'");
    target.contentLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_contentview, "field 'llContentview'");
    target.resultText = (TextView) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.searchList = (ListView) finder.findRequiredView(source, R.id.lv_search_list, "field 'lvSearchList'");
    target.typeText = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.searchLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.closeButton = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.searchIcon = (ImageView) finder.findRequiredView(source, R.id.search_icon, "field 'ivSearch'");
    target.currentCityText = (TextView) finder.findRequiredView(source, R.id.current_city, "field 'tvCurrentCity'");
  }
 
  /**
   * Clears every field that inject set, so the fragment no longer holds views after its view is
   * destroyed.
   */
  public static void reset(MainSearchFragment target) {
    target.searchInput = null;
    target.rootLayout = null;
    target.contentLayout = null;
    target.resultText = null;
    target.searchList = null;
    target.typeText = null;
    target.searchLayout = null;
    target.closeButton = null;
    target.searchIcon = null;
    target.currentCityText = null;
  }
}
