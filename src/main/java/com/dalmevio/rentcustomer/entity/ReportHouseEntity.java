/*
 * Carries one report filed against a house: agent, contact, house uid, name and reason, all as
 * strings and with no validation.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class ReportHouseEntity implements ParserEntity, Serializable {

	/**
	 * agent_id is a String here while RentSurveyEntity keeps it as an int, so values passed
	 * between the two need converting.
	 */
	private String agent_id;
	private String contact;
	private String house_uid;
	private String name;
	private String reason;

	public String getAgent_id() {
		return agent_id;
	}

	public String getContact() {
		return contact;
	}

	public String getHouse_uid() {
		return house_uid;
	}

	public String getName() {
		return name;
	}

	public String getReason() {
		return reason;
	}

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setHouse_uid(String house_uid) {
		this.house_uid = house_uid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
