package com.dalmevio.rentcustomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

/**
 * A house's surroundings: geocodes "district", "bizArea" and "community" in "city", marks the spot
 * and opens the nearby list for it. The list's back (RESULT_OK) leaves this map too; its map
 * button comes back here, where "周边配套" opens the list again.
 */
public class MapNearbyActivity extends BaseActivity<BaseControl> implements OnGetGeoCoderResultListener {
    private static final int REQUEST_NEARBY_LIST = 11;
    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private LatLng location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_map_nearby);
        String community = getIntent().getStringExtra("community");
        initActionBar(true, community == null ? "" : community);
        mapView = (MapView) findViewById(R.id.screen_map_view);
        baiduMap = mapView.getMap();
        findViewById(R.id.screen_map_nearby_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.MapView.gotoNearbyListActivity(MapNearbyActivity.this, location);
            }
        });
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{getIntent().getStringExtra("district"),
                getIntent().getStringExtra("bizArea"), community}) {
            if (!IsNullOrEmpty.isEmpty(part)) {
                address.append(address.length() > 0 ? " " : "").append(part);
            }
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.geocode(new GeoCodeOption().city(getIntent().getStringExtra("city")).address(address.toString()));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, R.string.screen_map_not_found, Toast.LENGTH_LONG).show();
            return;
        }
        location = result.getLocation();
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(location));
        NavigateManager.MapView.gotoNearbyListActivity(this, location);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEARBY_LIST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        geoCoder.destroy();
        super.onDestroy();
    }
}
