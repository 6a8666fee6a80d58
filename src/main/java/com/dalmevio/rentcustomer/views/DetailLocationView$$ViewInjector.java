/*
 * Binds the map image, marker, map click area and map container of a DetailLocationView from its
 * inflated layout, and nulls them in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.LocationImageView;

public class DetailLocationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailLocationView target, Object source) {
    View view;
    // mapImage must be a LocationImageView; DetailLocationView sets its map loading listener and
    // shows markerImage once loading succeeds.
    view = finder.findRequiredView(source, R.id.iv_map_layout, "field 'ivMapLayout'");
    target.mapImage = (LocationImageView) view;
    view = finder.findRequiredView(source, R.id.iv_marker, "field 'ivMarker'");
    target.markerImage = (ImageView) view;
    // mapClickView is a plain View whose click opens the nearby map.
    view = finder.findRequiredView(source, R.id.map_click, "field 'mapClick'");
    target.mapClickView = view;
    view = finder.findRequiredView(source, R.id.ll_map, "field 'llMap'");
    target.mapContainer = (LinearLayout) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailLocationView target) {
    target.mapImage = null;
    target.markerImage = null;
    target.mapClickView = null;
    target.mapContainer = null;
  }
}
