/*
 * Binds the views of MapNearbyListActivity from its layout into the activity's fields and connects
 * the back and go-to-map views to the activity's click methods. The reset method clears the same
 * seven fields that inject sets. inject has to run after the activity's content view is set,
 * because every id is looked up in source and is required to be present.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MapNearbyListActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a field null; the description string only labels that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.MapNearbyListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'goBack'");
    target.backButton = (ImageView) view;
    // The listener captures the final target, so a tap on the back view calls goBack on the same
    // activity that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.goBack();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_map, "field 'mGotoMap' and method 'gotoMap'");
    target.gotoMapButton = (ImageView) view;
    // The go-to-map view gets its own listener that forwards to gotoMap.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.gotoMap();
        }
      });
    view = finder.findRequiredView(source, R.id.section_container, "field 'mSectionContainer'");
    target.sectionContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loading_failed_img, "field 'mLoadingFailedImg'");
    target.loadingFailedImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.load_failed, "field 'mLoadFailed'");
    target.loadFailedLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
    target.loadingLayout = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject assigned, dropping the activity's references to its views; click
   * listeners that are already attached are left in place.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.MapNearbyListActivity target) {
    target.backButton = null;
    target.gotoMapButton = null;
    target.sectionContainer = null;
    target.loadingFailedImg = null;
    target.loadFailedLayout = null;
    target.loadingImg = null;
    target.loadingLayout = null;
  }
}
