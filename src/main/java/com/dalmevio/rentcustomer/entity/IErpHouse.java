/*
 * Display contract for a house listing: getDiff and getPrice take a Context for resource strings,
 * while flags such as isFavorite return ints rather than booleans.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

public interface IErpHouse {

	public String getDiff(Context context);

	public String getHouseInfo();

	public String getPhotoUrl();

	public String getPlaceInfo();

	public String getPrice(Context context);

	public String getTitle();

	public String getUid();

	public int isFavorite();

	public int isNew();

	public int isSale();

	public int isValid();

}
