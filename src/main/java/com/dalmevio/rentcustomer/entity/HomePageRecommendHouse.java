/*
 * Serializable data holder for one recommended house, with fields for location (district, region,
 * block, position, community), rent terms (price, area, type, unit), room and floor data, free and
 * vacant periods, and timestamps. Every field is a String, including dates, counts and prices, so
 * any arithmetic or comparison needs parsing first. There is no logic: each getter returns its
 * field unchanged and each setter overwrites it. Accessors use underscore names such as
 * getRent_price and getTwo_points_distance over camelCase fields.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class HomePageRecommendHouse implements ParserEntity, Serializable {
	/**
	 * Kept as a raw string; no date parsing or format check happens here.
	 */
	private String bankDate;
	private String bankEndDate;
	private String block;
	private String category;
	private String community;
	private String coverPhoto;
	private String createTime;
	private String description;
	private String direction;
	private String district;
	private String floor;
	private String freeDay;
	/**
	 * The free period is stored as separate start, end and day-count strings, and nothing here
	 * keeps them consistent with each other.
	 */
	private String freeEndDate;
	private String freeStartDate;
	private String name;
	private String openTime;
	private String position;
	private String region;
	private String rentArea;
	/**
	 * A string, so sorting by it compares text: "900" orders after "1200" unless the values are
	 * parsed first.
	 */
	private String rentPrice;
	private String rentType;
	private String rentUnit;
	private String room;
	private String roomCode;
	private String roomNumber;
	private String startTime;
	private String status;
	private String title;
	/**
	 * floor and topFloor are independent strings; nothing checks that floor falls within topFloor.
	 */
	private String topFloor;
	/**
	 * Stored exactly as received; this class computes no distance.
	 */
	private String twoPointsDistance;
	/**
	 * Not used for equality: equals and hashCode are inherited from Object, so two instances with
	 * the same uid are different keys in a set.
	 */
	private String uid;
	private String unitName;
	private String updateTime;
	/**
	 * Held as a string like freeDay; no conversion to a number occurs here.
	 */
	private String vacantDay;

	public String getBank_date() {
		return bankDate;
	}

	public String getBank_end_date() {
		return bankEndDate;
	}

	public String getBlock() {
		return block;
	}

	public String getCategory() {
		return category;
	}

	public String getCommunity() {
		return community;
	}

	public String getCover_photo() {
		return coverPhoto;
	}

	public String getCreate_time() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public String getDirection() {
		return direction;
	}

	public String getDistrict() {
		return district;
	}

	public String getFloor() {
		return floor;
	}

	public String getFree_day() {
		return freeDay;
	}

	public String getFree_end_date() {
		return freeEndDate;
	}

	public String getFree_start_date() {
		return freeStartDate;
	}

	public String getName() {
		return name;
	}

	public String getOpen_time() {
		return openTime;
	}

	public String getPosition() {
		return position;
	}

	public String getRegion() {
		return region;
	}

	public String getRent_area() {
		return rentArea;
	}

	public String getRent_price() {
		return rentPrice;
	}

	public String getRent_type() {
		return rentType;
	}

	public String getRent_unit() {
		return rentUnit;
	}

	public String getRoom() {
		return room;
	}

	public String getRoom_code() {
		return roomCode;
	}

	public String getRoom_number() {
		return roomNumber;
	}

	public String getStart_time() {
		return startTime;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getTop_floor() {
		return topFloor;
	}

	public String getTwo_points_distance() {
		return twoPointsDistance;
	}

	public String getUid() {
		return uid;
	}

	public String getUnit_name() {
		return unitName;
	}

	public String getUpdate_time() {
		return updateTime;
	}

	public String getVacant_day() {
		return vacantDay;
	}

	public void setBank_date(String bankDate) {
		this.bankDate = bankDate;
	}

	public void setBank_end_date(String bankEndDate) {
		this.bankEndDate = bankEndDate;
	}

	public void setBlock(String block) {
		this.block = block;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCover_photo(String coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public void setCreate_time(String createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setFree_day(String freeDay) {
		this.freeDay = freeDay;
	}

	public void setFree_end_date(String freeEndDate) {
		this.freeEndDate = freeEndDate;
	}

	public void setFree_start_date(String freeStartDate) {
		this.freeStartDate = freeStartDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen_time(String openTime) {
		this.openTime = openTime;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRent_area(String rentArea) {
		this.rentArea = rentArea;
	}

	public void setRent_price(String rentPrice) {
		this.rentPrice = rentPrice;
	}

	public void setRent_type(String rentType) {
		this.rentType = rentType;
	}

	public void setRent_unit(String rentUnit) {
		this.rentUnit = rentUnit;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setRoom_code(String roomCode) {
		this.roomCode = roomCode;
	}

	public void setRoom_number(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public void setStart_time(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop_floor(String topFloor) {
		this.topFloor = topFloor;
	}

	public void setTwo_points_distance(String twoPointsDistance) {
		this.twoPointsDistance = twoPointsDistance;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnit_name(String unitName) {
		this.unitName = unitName;
	}

	public void setUpdate_time(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setVacant_day(String vacantDay) {
		this.vacantDay = vacantDay;
	}

}
