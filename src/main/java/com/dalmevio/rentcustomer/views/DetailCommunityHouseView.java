/*
 * Adds a community-house row to a detail page: fillContent inflates the row layout, binds its text
 * and divider through ButterKnife and appends it to the given container without reading the data
 * object.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 *  周边房源
 */
public class DetailCommunityHouseView extends DetailViewInteface<Object> {
	private int houseIndex;

	TextView communityHouseText;
	View dividerView;

	public DetailCommunityHouseView(Activity activity, int houseIndex) {
		super(activity);
		this.houseIndex = houseIndex;
	}

	@Override
	protected void fillContent(Object obj, LinearLayout linearLayout) {
		View childView = LayoutInflater.from(activity).inflate(
				R.layout.detail_community_house_layout, null);
		ButterKnife.inject(this, childView);
		linearLayout.addView(childView);
	}

	/**
	 * Receives clicks on the community-house text through the listener set by the injector.
	 */
	public void onCommunityHouse(View v) {
		v.getTag();
	}
}
