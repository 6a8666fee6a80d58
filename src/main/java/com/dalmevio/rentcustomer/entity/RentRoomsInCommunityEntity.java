/*
 * Holds one rentable room listed inside a community, as a bean whose snake_case fields all stay
 * strings. It doubles as a gallery item for DetailPhotoGalleryView2 through the interface methods
 * getCoverPhoto, getFloorStr, getRentArea, getRentPrice, getTitle and getUid. Those methods read
 * the same fields as the plain getters. Two of them add display text on the fly, and nothing
 * formatted is ever stored back.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;

import java.io.Serializable;

/**
 * Implements ParserEntity and Serializable, so instances can be filled by the project's parser and
 * passed between components whole.
 */
public class RentRoomsInCommunityEntity implements ParserEntity,
		DetailPhotoGalleryView2.IGallerEntity, Serializable {

	private String community;
	private String cover_photo;
	private String description;
	private String direction;
	private String district;
	private String floor;
	private String name;
	private String open_time;
	private String region;
	private String rent_area;
	private String rent_price;
	private String rent_type;
	private String rent_unit;
	private String room;
	private String room_number;
	private String status;
	private String title;
	private String top_floor;
	private String uid;

	public String getCommunity() {
		return community;
	}

	/**
	 * Interface accessor for the gallery view; returns the same cover_photo value as
	 * getCover_photo, so both names must stay in step if the field changes.
	 */
	@Override
	public String getCoverPhoto() {
		return cover_photo;
	}

	public String getCover_photo() {
		return cover_photo;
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

	/**
	 * Joins the two floor fields for display, for example floor "5" and top_floor "18" give
	 * "5/18层"; a null field shows up as the text "null" because string concatenation does not skip
	 * it.
	 */
	@Override
	public String getFloorStr() {
		return floor + "/" + top_floor + "层";
	}

	public String getName() {
		return name;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getRegion() {
		return region;
	}

	public String getRent_area() {
		return rent_area;
	}

	/**
	 * rent_area+单位
	 */
	@Override
	public String getRentArea() {
		return rent_area + "㎡";
	}

	/**
	 * Unlike getRentArea, the price comes back raw with no unit appended, even though rent_unit is
	 * stored alongside it.
	 */
	@Override
	public String getRentPrice() {
		return rent_price;
	}

	public String getRent_price() {
		return rent_price;
	}

	public String getRent_type() {
		return rent_type;
	}

	public String getRent_unit() {
		return rent_unit;
	}

	public String getRoom() {
		return room;
	}

	public String getRoom_number() {
		return room_number;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public String getTop_floor() {
		return top_floor;
	}

	@Override
	public String getUid() {
		return uid;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRent_area(String rent_area) {
		this.rent_area = rent_area;
	}

	public void setRent_price(String rent_price) {
		this.rent_price = rent_price;
	}

	public void setRent_type(String rent_type) {
		this.rent_type = rent_type;
	}

	public void setRent_unit(String rent_unit) {
		this.rent_unit = rent_unit;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop_floor(String top_floor) {
		this.top_floor = top_floor;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
