/*
 * Holds one recommended rental room for display: district, region and community, cover photo,
 * title, floor and top floor, direction, description, rent price, unit, type and area, room
 * fields, a name and an open time. Fields and accessors share snake_case names, and values pass
 * through the setters unchanged, with ints defaulting to 0 and strings to null.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RecommendRentRoomsEntity implements ParserEntity,Serializable{
	private int status;
	private String uid;
	private String district;
	private String region;
	private String  community;
	private String cover_photo;
	private String title;
	/**
	 * floor and top_floor are independent, and nothing checks that floor does not exceed
	 * top_floor.
	 */
	private int floor;
	private int top_floor;
	private String direction;
	private String description;
	/**
	 * rent_price is an int and rent_unit a separate string, so showing a price means joining the
	 * two; the int alone carries no unit.
	 */
	private int rent_price;
	private String rent_unit;
	private String rent_type;
	/**
	 * rent_area is an int, so it holds whole numbers only.
	 */
	private int rent_area;
	/**
	 * room and room_number are separate strings, and neither is derived from the other.
	 */
	private String room;
	private String room_number;
	private String name;
	/**
	 * open_time is an int with no stated unit, and an unset value reads as 0.
	 */
	private int open_time;
	
	public String getCommunity() {
		return community;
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
	public int getFloor() {
		return floor;
	}
	public String getName() {
		return name;
	}
	
	
	public int getOpen_time() {
		return open_time;
	}
	public String getRegion() {
		return region;
	}
	public int getRent_area() {
		return rent_area;
	}
	public int getRent_price() {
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
	public int getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public int getTop_floor() {
		return top_floor;
	}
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
	public void setFloor(int floor) {
		this.floor = floor;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpen_time(int open_time) {
		this.open_time = open_time;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setRent_area(int rent_area) {
		this.rent_area = rent_area;
	}
	public void setRent_price(int rent_price) {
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
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTop_floor(int top_floor) {
		this.top_floor = top_floor;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	
	
	
}
