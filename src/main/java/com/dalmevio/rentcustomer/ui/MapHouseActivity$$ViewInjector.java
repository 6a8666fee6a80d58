/*
 * Binds the map screen's views to MapHouseActivity fields and routes taps on four of them to the
 * activity's handler methods. reset later clears the references. inject needs the activity's
 * layout to be set first, because every lookup goes through the finder against that layout. reset
 * nulls the same nine fields that inject assigns.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.rentcustomer.R;

public class MapHouseActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes a layout id and a description string that names the field or
   * method the view serves.
   */
  public static void inject(ButterKnife.Finder finder,final com.dalmevio.rentcustomer.ui.MapHouseActivity target,Object source) {
    View view;
    target.mapView = (MapView)finder.findRequiredView(source,R.id.bmapView,"field 'mMapView'");
    // One lookup feeds both the field cast and the click listener, so the same view object is
    // stored and wired.
    view = finder.findRequiredView(source,R.id.nearby,"field 'mNearby' and method 'nearbyClick'" );
    target.nearbyView = (ImageView)view;
    // The listener captures target, which is why that parameter is final; a tap calls
    // target.nearbyClick() directly.
    view.setOnClickListener(new View.OnClickListener(){
    @Override
        public void onClick(android.view.View view) {
        target.nearbyClick();
    }
    });
    view = finder.findRequiredView(source,R.id.back,"field 'mBack' and method 'back'" );
    target.backView = (ImageView)view;
    view.setOnClickListener(new View.OnClickListener(){
    @Override
        public void onClick(android.view.View view) {
        target.back();
    }
    });
    view = finder.findRequiredView(source,R.id.search,"field 'mapSearch' and method 'mapSearch'" );
    target.searchView = (ImageView)view;
    view.setOnClickListener(new View.OnClickListener(){
    @Override
        public void onClick(android.view.View view) {
        target.mapSearch();
    }
    });
    target.communityListLayout = (LinearLayout)finder.findRequiredView(source,R.id.community_list,"field 'mCommunityList'");
    target.flContainer = (FrameLayout)finder.findRequiredView(source,R.id.fl_container,"field 'mFlContainer'");
    target.communityNameView = (TextView)finder.findRequiredView(source,R.id.map_search_community_name,"field 'mMapSearchCommunityName'");
    target.communityTypeView = (TextView)finder.findRequiredView(source,R.id.map_search_community_type,"field 'mMapSearchCommunityType'");
    target.typeParentView = (LinearLayout)finder.findRequiredView(source,R.id.map_search_type_parrent_view,"field 'mapSearchTypeParrentView'");
    // The cover view gets only a click binding and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source,R.id.cover,"method 'clickCover'" );
    view.setOnClickListener(new View.OnClickListener(){
    @Override
        public void onClick(android.view.View view) {
        target.clickCover();
    }
    });
  }
  /**
   * Only the activity's references are nulled; the click listeners stay attached to the views.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.MapHouseActivity target) {
    target.mapView = null;
    target.nearbyView = null;
    target.backView = null;
    target.searchView = null;
    target.communityListLayout = null;
    target.flContainer = null;
    target.communityNameView = null;
    target.communityTypeView = null;
    target.typeParentView = null;
  }
}
