/*
 * Carries home screen configuration: an ad list, a stored TypeName list and a fixed menu built by
 * getItem.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeConfigEntity implements ParserEntity, Serializable {
	private ArrayList<ADEntity> ad;
	private ArrayList<TypeName> item;
	private ArrayList<TypeName> list;

	public ArrayList<ADEntity> getAd() {
		return ad;
	}

	public ArrayList<TypeName> getItem() {
		// Replaces the item field with a new four-entry list on every call, in a fixed order, so
		// whatever setItem stored is discarded and edits to an earlier result do not persist.
		item = new ArrayList<TypeName>();
		TypeName secondHandHouse = new TypeName("second_house", "二手房");
		item.add(secondHandHouse);
		TypeName lookMapHouse = new TypeName("map_house", "地图看房");
		item.add(lookMapHouse);
		TypeName newHouse = new TypeName("new_house", "新房");
		item.add(newHouse);
		TypeName rentHouse = new TypeName("rent_house", "租房");
		item.add(rentHouse);
		return item;
	}

	public ArrayList<TypeName> getList() {
		return list;
	}

	public void setAd(ArrayList<ADEntity> ad) {
		this.ad = ad;
	}

	public void setItem(ArrayList<TypeName> item) {
		this.item = item;
	}

	public void setList(ArrayList<TypeName> list) {
		this.list = list;
	}

}
