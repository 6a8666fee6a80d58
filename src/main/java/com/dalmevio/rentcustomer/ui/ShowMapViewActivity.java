/*
 * Map screen that places a marker on a community found by a text address. `onCreate` reads city,
 * district, business area and community from the intent, then `initMap` sends a geocode query
 * built from them. On success the listener clears the map, drops a marker, centers on it and zooms
 * to 17; on failure it shows a toast. The activity forwards its pause, resume and destroy events
 * to the `MapView` and releases the `GeoCoder`. `MyLocationListenner` can show the device location
 * and centers the map only on the first fix.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class ShowMapViewActivity extends BaseActivity<BaseControl> {
	private MapView mapView = null;
	private BaiduMap baiduMap;// 定义地图对象
	private GeoCoder geoCoder = null;
	
	BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.marker);
	
	public MyLocationListenner myLocationListener = new MyLocationListenner();
	
	private int count = 0;

	private void initExtras() {
	}

	/**
	 * 初始化地图
	 */
	public void initMap() {

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			}

			public void onGetGeoCodeResult(GeoCodeResult result) {
				// A null result or any error code counts as "not found" and leaves the map
				// unchanged.
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(ShowMapViewActivity.this, "抱歉，未能找到小区", Toast.LENGTH_LONG).show();
				} else {
					try {
						// Clearing first means a repeated result replaces the marker instead of
						// stacking another. Centering comes before the zoom-17 status so the zoom
						// applies around the found point.
						baiduMap.clear();

						baiduMap.addOverlay(new MarkerOptions()
								.position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
						baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

						MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
						baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
						
					} catch (Exception e) {

					}

				}

			}
		});
		// Empty or null district and business area become empty strings but keep their separating
		// spaces. For example, district "A", no business area, and community "C" give "A  C".
		geoCoder.geocode(new GeoCodeOption().city(city).address(
				(IsNullOrEmpty.isEmpty(district) ? "" : district) + " " + (IsNullOrEmpty.isEmpty(bizArea) ? "" : bizArea) + " "
						+ community));

	}

	public void refresh() {
	}

	private String city;
	private String district;
	private String bizArea;
	private String community;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_location_layout);

		city = getIntent().getStringExtra("city");
		district = getIntent().getStringExtra("district");
		community = getIntent().getStringExtra("community");
		bizArea = getIntent().getStringExtra("bizArea");

		initActionBar(true, community);

		initMap();
		initExtras();
	}

	@Override
	protected void onDestroy() {
		// `MapView` and `GeoCoder` hold native resources, so both are released before the
		// superclass teardown.
		mapView.onDestroy();
		geoCoder.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {

		mapView.onResume();
		super.onResume();
	}
	
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || mapView == null)
				return;
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			// Only the first fix animates the map to the user's position. Later fixes just move
			// the location indicator.
			if (isFirstLocate) {
				// 第一次定位时，将地图位置移动到当前位置
				isFirstLocate = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				baiduMap.animateMapStatus(u);
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	private boolean isFirstLocate = true;
}
