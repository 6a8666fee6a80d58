/*
 * Adds a map section for a rental house to a detail page. fillContent inflates and binds the
 * section, reads the selected city from stored settings, and for RentDetailEntity data loads a map
 * of the community and wires a click to the nearby-map screen; data of other types adds the
 * section unwired.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.LocationImageView;

public class DetailLocationView extends DetailViewInteface<Object> {

	private String cityName;

	LocationImageView mapImage;
	ImageView markerImage;
	View mapClickView;
	LinearLayout mapContainer;

	public DetailLocationView(Activity activity) {
		super(activity);
	}

	public DetailLocationView(Activity activity, String cityName) {
		super(activity);
		this.cityName = cityName;
	}

	/**
	 * 绑定地图数据
	 */
	private void bindMap(Object obj, final String city, final String district,
			final String region, final String community) {
		// The marker keeps its inflated visibility until the map reports success, and is shown
		// only from that callback.
		if (mapImage != null) {
			mapImage.setOnLoadMapImageListener(new LocationImageView.OnLoadMapImageListener() {

				@Override
				public void onSuccess() {
					markerImage.setVisibility(View.VISIBLE);
				}
			});
			mapImage.setMapView(community, "file:///android_asset/marker.png");
		}

		// The click passes the captured district, region, community and city to the nearby-map
		// screen, city last, unlike the parameter order of this method.
		mapClickView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NavigateManager.MapView.gotoMapNearbyActivity(activity,
						district, region, community, city);
			}
		});
	}

	@Override
	protected void fillContent(Object obj, LinearLayout linearLayout) {
		View layout = LayoutInflater.from(activity).inflate(
				R.layout.detail_house_location_layout, null);
		ButterKnife.inject(this, layout);
		// The city is read from the stored selection on every fill, before the data type is
		// checked.
		String city = SpUtil.getSelectedCity(activity).getName();
		if (obj instanceof RentDetailEntity) {
			RentDetailEntity rentEntity = (RentDetailEntity) obj;
			bindMap(obj, city, rentEntity.getDistrict(),
					rentEntity.getRegion(), rentEntity.getCommunity());
		}
		linearLayout.addView(layout);
	}
}
