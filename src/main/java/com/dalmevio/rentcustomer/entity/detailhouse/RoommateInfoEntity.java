/*
 * Describes one room in a shared rental as strings, with the deal details nested in a
 * RoommateInfoDealInfoEntity. Times, price and area are kept as text with no parsing, so any
 * numeric or date handling falls to the caller. Like the other entities here it implements
 * ParserEntity and Serializable, and every field is null until set.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

public class RoommateInfoEntity implements ParserEntity, Serializable {

	/**
	 * getDeal_info hands back this same reference, so edits made through it change this record; it
	 * is null when no deal was set.
	 */
	private RoommateInfoDealInfoEntity deal_info;
	private String direction;
	private String end_time;
	private String open_time;
	private String rent_area;
	private String rent_price;
	private String room_code;
	private String start_time;
	private String status;
	private String uid;

	public RoommateInfoDealInfoEntity getDeal_info() {
		return deal_info;
	}

	public String getDirection() {
		return direction;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getRent_area() {
		return rent_area;
	}

	public String getRent_price() {
		return rent_price;
	}

	public String getRoom_code() {
		return room_code;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public void setDeal_info(RoommateInfoDealInfoEntity deal_info) {
		this.deal_info = deal_info;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public void setRent_area(String rent_area) {
		this.rent_area = rent_area;
	}

	public void setRent_price(String rent_price) {
		this.rent_price = rent_price;
	}

	public void setRoom_code(String room_code) {
		this.room_code = room_code;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
