/*
 * Holds one house record from a map search result as plain mutable state: every field starts at
 * Java's default (0, 0.0 or null) and changes only through its setter, with no checks or
 * conversion. The accessors use snake_case names such as getBiz_area and setSale_price_unit, while
 * the fields are camelCase. Anything that binds by JavaBeans property therefore sees names like
 * biz_area, and anything that binds by field sees bizArea. It is a ParserEntity and Serializable,
 * and it declares no serialVersionUID, so the runtime derives one from the class shape.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, adding, removing or retyping a member changes the derived id,
 * and a stream written before such a change fails to deserialize with InvalidClassException.
 */
public class MapSearchEntity implements ParserEntity, Serializable {

	private int id;
	private String uid;
	private String hid;
	private String purpose;
	private String district;
	private String bizArea;
	private String community;
	/**
	 * Coordinates are kept as strings exactly as set, so a map layer must parse them itself; null
	 * or non-numeric text reaches it unchanged.
	 */
	private String longitude;
	private String latitude;
	/**
	 * Two price-per-area values coexist: salePriceUnit is a double and unitPrice a String. Neither
	 * setter updates the other, so the two can disagree.
	 */
	private double salePriceUnit;
	private String unitPrice;
	private String coverPhoto;
	/**
	 * floor and floorTotal are independent ints: nothing keeps floor within 1..floorTotal, and an
	 * unset value reads as 0.
	 */
	private int floor;
	private int floorTotal;
	private double buildingArea;
	private String salePrice;
	private String salePriceDiff;
	private int roomCount;
	private int hallCount;
	private int favorites;
	private int sale;
	private String floorLevel;
	private String towards;
	private String companyCode;
	/**
	 * isNew, sale and valid are int flags with no range check; 0 is also what an unset field
	 * returns, so a caller cannot tell "false" from "never set".
	 */
	private int isNew;
	private String entryTime;
	private String buildtYear;
	private int valid;
	private String coverPhotoWeb;
	private int visitCount;
	private String decoration;

	public String getBiz_area() {
		return bizArea;
	}

	public double getBuilding_area() {
		return buildingArea;
	}

	/**
	 * Exposes the field buildtYear under the property name built_year.
	 */
	public String getBuilt_year() {
		return buildtYear;
	}

	public String getCommunity() {
		return community;
	}

	public String getCompany_code() {
		return companyCode;
	}

	public String getCover_photo() {
		return coverPhoto;
	}

	public String getCover_photo_web() {
		return coverPhotoWeb;
	}

	public String getDecoration() {
		return decoration;
	}

	public String getDistrict() {
		return district;
	}

	public String getEntry_time() {
		return entryTime;
	}

	public int getFavorites() {
		return favorites;
	}

	public int getFloor() {
		return floor;
	}

	public String getFloor_level() {
		return floorLevel;
	}

	public int getFloor_total() {
		return floorTotal;
	}

	public int getHall_count() {
		return hallCount;
	}

	public String getHid() {
		return hid;
	}

	public int getId() {
		return id;
	}

	public int getIs_new() {
		return isNew;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPurpose() {
		return purpose;
	}

	public int getRoom_count() {
		return roomCount;
	}

	public int getSale() {
		return sale;
	}

	public String getSale_price() {
		return salePrice;
	}

	public String getSale_price_diff() {
		return salePriceDiff;
	}

	public double getSale_price_unit() {
		return salePriceUnit;
	}

	public String getTowards() {
		return towards;
	}

	public String getUid() {
		return uid;
	}

	public String getUnit_price() {
		return unitPrice;
	}

	public int getValid() {
		return valid;
	}

	public int getVisit_count() {
		return visitCount;
	}

	/**
	 * Setters store the argument as given, and passing null clears a String field.
	 */
	public void setBiz_area(String biz_area) {
		this.bizArea = biz_area;
	}

	public void setBuilding_area(double building_area) {
		this.buildingArea = building_area;
	}

	public void setBuilt_year(String built_year) {
		this.buildtYear = built_year;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCompany_code(String company_code) {
		this.companyCode = company_code;
	}

	public void setCover_photo(String cover_photo) {
		this.coverPhoto = cover_photo;
	}

	public void setCover_photo_web(String cover_photo_web) {
		this.coverPhotoWeb = cover_photo_web;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEntry_time(String entry_time) {
		this.entryTime = entry_time;
	}

	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public void setFloor_level(String floor_level) {
		this.floorLevel = floor_level;
	}

	public void setFloor_total(int floor_total) {
		this.floorTotal = floor_total;
	}

	public void setHall_count(int hall_count) {
		this.hallCount = hall_count;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_new(int is_new) {
		this.isNew = is_new;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setRoom_count(int room_count) {
		this.roomCount = room_count;
	}

	public void setSale(int sale) {
		this.sale = sale;
	}

	public void setSale_price(String sale_price) {
		this.salePrice = sale_price;
	}

	public void setSale_price_diff(String sale_price_diff) {
		this.salePriceDiff = sale_price_diff;
	}

	public void setSale_price_unit(double sale_price_unit) {
		this.salePriceUnit = sale_price_unit;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnit_price(String unit_price) {
		this.unitPrice = unit_price;
	}

	public void setValid(int valid) {
		this.valid = valid;
	}

	public void setVisit_count(int visit_count) {
		this.visitCount = visit_count;
	}

}
