/*
 * Carries the deal details attached to a roommate record as seven plain string fields, each read
 * and written only through its own getter and setter. No value is checked, parsed or defaulted, so
 * every field stays null until its setter runs.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

import java.io.Serializable;

/**
 * Being Serializable matters because RoommateInfoEntity, itself Serializable, holds an instance of
 * this class in its deal_info field.
 */
public class RoommateInfoDealInfoEntity implements Serializable {
	private String client_gender;

	private String client_name;

	private String constellation;

	private String contract_code;

	private String deal_id;

	private String gender;

	private String job;

	public String getClient_gender() {
		return client_gender;
	}

	public String getClient_name() {
		return client_name;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getContract_code() {
		return contract_code;
	}

	public String getDeal_id() {
		return deal_id;
	}

	public String getGender() {
		return gender;
	}

	public String getJob() {
		return job;
	}

	public void setClient_gender(String client_gender) {
		this.client_gender = client_gender;
	}

	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
	}

	public void setDeal_id(String deal_id) {
		this.deal_id = deal_id;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setJob(String job) {
		this.job = job;
	}
}
