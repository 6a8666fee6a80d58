/*
 * Carries one survey record linking an agent, a customer and an item, with integer scores for
 * attitude, experience and honesty, a free-text note and a type string. It is a plain bean with no
 * logic, and setters accept any int with no range check.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RentSurveyEntity implements ParserEntity, Serializable {

	/**
	 * Ids, scores and both time stamps are all int, so a parser must supply whole numbers for
	 * them; only note and type are strings.
	 */
	private int agent_id;
	private int attitude;
	private int create_time;
	private int customer_id;
	private int experience;
	private int id;
	private int honest;
	private int item_id;
	private String note;
	private String type;
	private int update_time;

	public int getAgent_id() {
		return agent_id;
	}

	public int getAttitude() {
		return attitude;
	}

	public int getCreate_time() {
		return create_time;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public int getExperience() {
		return experience;
	}

	public int getHonest() {
		return honest;
	}

	public int getId() {
		return id;
	}

	public int getItem_id() {
		return item_id;
	}

	public String getNote() {
		return note;
	}

	public String getType() {
		return type;
	}

	public int getUpdate_time() {
		return update_time;
	}

	public void setAgent_id(int agent_id) {
		this.agent_id = agent_id;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public void setHonest(int honest) {
		this.honest = honest;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(int update_time) {
		this.update_time = update_time;
	}
}
