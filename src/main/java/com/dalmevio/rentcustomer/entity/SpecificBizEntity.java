/*
 * Identifies one business area within a district and city, as used in a filter list. Equality and
 * hashing use only district_id and biz_area_id, compared null-safely. The names, city fields and
 * the isSelected flag play no part in identity, so toggling selection leaves set and map
 * membership unchanged.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class SpecificBizEntity implements ParserEntity, Serializable {

	/**
	 * Uses instanceof, so subclasses can compare equal. For example, two entries with district_id
	 * "310100" and biz_area_id "5" are equal even if their names differ.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof SpecificBizEntity) {
			if (same(((SpecificBizEntity) o).getDistrict_id(),
					getDistrict_id())
					&& same(((SpecificBizEntity) o).getBiz_area_id(),
							getBiz_area_id()))
				return true;
		}
		return false;
	}

	/**
	 * Combines the two id hashes as 31 * h(district) + h(biz_area), with 0 for a null id. This
	 * keeps it consistent with equals, which compares the same two fields.
	 */
	@Override
	public int hashCode() {
		int h = district_id == null ? 0 : district_id.hashCode();
		return 31 * h + (biz_area_id == null ? 0 : biz_area_id.hashCode());
	}

	/**
	 * Treats two nulls as equal and null versus non-null as unequal, so equals never calls a
	 * method on a null id.
	 */
	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	private String biz_area_id;// : 5,
	private String biz_area_name;// : "马桥",
	private String city_id;// : "310000",
	private String city_name;// : "上海",
	private String district_name;// : "闵行",行政区
	private String district_id;// : "310100",

	/**
	 * UI selection state only; it does not take part in equals or hashCode.
	 */
	private boolean isSelected;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getBiz_area_id() {
		return biz_area_id;
	}

	public String getBiz_area_name() {
		return biz_area_name;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setBiz_area_id(String biz_area_id) {
		this.biz_area_id = biz_area_id;
	}

	public void setBiz_area_name(String biz_area_name) {
		this.biz_area_name = biz_area_name;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

}
