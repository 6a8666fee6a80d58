/*
 * Describes a community for filter selection, with location, district and business area as strings
 * and a chosen flag. warpSelectionEntity turns its id into a SelectionEntity keyed "community_id".
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;

import java.io.Serializable;

/**
 * 所有specific的实体
 * 
 */
public class SpecificCommunityEntity implements ParserEntity, Serializable {

	private String biz_area;
	private String community;
	private String community_id;
	private String district;
	private String latitude;
	private String longitude;
	/**
	 * The getter isChoose and setter setIsChoose do not form a standard bean pair. Bean-style
	 * tools therefore see the setter as a separate property named isChoose.
	 */
	private boolean choose;

	public String getBiz_area() {
		return biz_area;
	}

	public String getCommunity() {
		return community;
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getDistrict() {
		return district;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setIsChoose(boolean isChoose) {
		this.choose = isChoose;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * Only community_id is carried into the SelectionEntity; the other constructor arguments are
	 * fixed literals. A null community_id is passed through unchanged.
	 */
	public SelectionEntity warpSelectionEntity() {
		SelectionEntity se = new SelectionEntity("", "community_id",
				community_id);
		return se;
	}
}
