package com.dalmevio.rentcustomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

/**
 * A house's surroundings: the community on the map (ShowMapViewActivity), with the nearby list
 * opened for the map's centre once the geocoded spot centres it, and again by "周边配套". The
 * list's back (RESULT_OK) leaves this map too; its map button comes back here.
 */
public class MapNearbyActivity extends ShowMapViewActivity {
    private static final int REQUEST_NEARBY_LIST = 11;
    private boolean listOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BaiduMap map = ((MapView) findViewById(R.id.bmapView)).getMap();
        View nearby = findViewById(R.id.show_location_nearby);
        nearby.setVisibility(View.VISIBLE);
        nearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.MapView.gotoNearbyListActivity(MapNearbyActivity.this, map.getMapStatus().target);
            }
        });
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                if (!listOpened) {
                    listOpened = true;
                    NavigateManager.MapView.gotoNearbyListActivity(MapNearbyActivity.this, status.target);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEARBY_LIST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
