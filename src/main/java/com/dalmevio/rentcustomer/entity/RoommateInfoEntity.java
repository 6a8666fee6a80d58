/*
 * Describes one room in a shared rental and the tenant currently attached to it. Room data sits in
 * fields here, while the tenant's personal details sit in the nested Deal_infoEntity reached
 * through deal_info. Open, start and end times, area, price and status are all ints. Neither class
 * has any logic beyond getters and setters.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RoommateInfoEntity implements ParserEntity, Serializable {

	/**
	 * May be null when the room has no deal; callers should check it before reading the tenant
	 * details.
	 */
	private Deal_infoEntity deal_info;
	private String direction;
	/**
	 * The three time fields are stored as int, so any wider value will not fit them.
	 */
	private int end_time;
	private int open_time;
	/**
	 * Area and price are ints here, unlike the String fields of RentRoomsInCommunityEntity.
	 */
	private int rent_area;
	private int rent_price;
	private String room_code;
	private int start_time;
	private int status;
	private String uid;

	public Deal_infoEntity getDeal_info() {
		return deal_info;
	}

	public String getDirection() {
		return direction;
	}

	public int getEnd_time() {
		return end_time;
	}

	public int getOpen_time() {
		return open_time;
	}

	public int getRent_area() {
		return rent_area;
	}

	public int getRent_price() {
		return rent_price;
	}

	public String getRoom_code() {
		return room_code;
	}

	public int getStart_time() {
		return start_time;
	}

	public int getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public void setDeal_info(Deal_infoEntity deal_info) {
		this.deal_info = deal_info;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setEnd_time(int end_time) {
		this.end_time = end_time;
	}

	public void setOpen_time(int open_time) {
		this.open_time = open_time;
	}

	public void setRent_area(int rent_area) {
		this.rent_area = rent_area;
	}

	public void setRent_price(int rent_price) {
		this.rent_price = rent_price;
	}

	public void setRoom_code(String room_code) {
		this.room_code = room_code;
	}

	public void setStart_time(int start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing
	 * RoommateInfoEntity and needs one to be created. When it is serialized, that outer object is
	 * written along with it.
	 */
	public class Deal_infoEntity implements Serializable {
		private String birthday;
		private String constellation;
		private String gender;
		private String job;

		public String getBirthday() {
			return birthday;
		}

		public String getConstellation() {
			return constellation;
		}

		public String getGender() {
			return gender;
		}

		public String getJob() {
			return job;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setConstellation(String constellation) {
			this.constellation = constellation;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setJob(String job) {
			this.job = job;
		}
	}
}
