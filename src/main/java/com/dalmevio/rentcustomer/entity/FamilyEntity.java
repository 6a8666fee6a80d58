/*
 * Serializable data holder for a housing record with a name, area, counts of rooms, halls,
 * washrooms and balconies, price, orientation, photo data and timestamps. There is no logic: each
 * getter returns its field unchanged and each setter overwrites it. Accessors use underscore names
 * such as getRoom_count over camelCase fields, for example getPhoto_url returning photoUrl.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class FamilyEntity implements ParserEntity, Serializable {
	private double area;
	private int balconyCount;
	/**
	 * Timestamps are longs, whereas price and photoCount are kept as strings, so any numeric use
	 * of those needs the caller to parse them.
	 */
	private long createTime;
	/**
	 * An int flag rather than a boolean; this class gives its values no meaning.
	 */
	private int deleted;
	private int hallCount;
	private String name;
	/**
	 * A numeric link held as an int, separate from the string uid.
	 */
	private int newHouseId;
	private String photoCount;
	private String photoUrl;
	private String price;
	private int roomCount;
	private String towards;
	private String uid;
	private long updateTime;
	private int washroomCount;

	public double getArea() {
		return area;
	}

	public int getBalcony_count() {
		return balconyCount;
	}

	public long getCreate_time() {
		return createTime;
	}

	public int getDeleted() {
		return deleted;
	}

	public int getHall_count() {
		return hallCount;
	}

	public String getName() {
		return name;
	}

	public int getNew_house_id() {
		return newHouseId;
	}

	public String getPhoto_count() {
		return photoCount;
	}

	public String getPhoto_url() {
		return photoUrl;
	}

	public String getPrice() {
		return price;
	}

	public int getRoom_count() {
		return roomCount;
	}

	public String getTowards() {
		return towards;
	}

	public String getUid() {
		return uid;
	}

	public long getUpdate_time() {
		return updateTime;
	}

	public int getWashroom_count() {
		return washroomCount;
	}

	public void setArea(double area) {
		this.area = area;
	}

	public void setBalcony_count(int balconyCount) {
		this.balconyCount = balconyCount;
	}

	public void setCreate_time(long createTime) {
		this.createTime = createTime;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public void setHall_count(int hallCount) {
		this.hallCount = hallCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNew_house_id(int newHouseId) {
		this.newHouseId = newHouseId;
	}

	public void setPhoto_count(String photoCount) {
		this.photoCount = photoCount;
	}

	public void setPhoto_url(String photo_url) {
		this.photoUrl = photo_url;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRoom_count(int room_count) {
		this.roomCount = room_count;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdate_time(long update_time) {
		this.updateTime = update_time;
	}

	public void setWashroom_count(int washroomCount) {
		this.washroomCount = washroomCount;
	}
}
