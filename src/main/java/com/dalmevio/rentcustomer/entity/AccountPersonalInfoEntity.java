/*
 * Serializable bundle of a user's personal info plus the communities and business areas linked to
 * that user.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountPersonalInfoEntity implements ParserEntity, Serializable {

	private PersonalInfoEntity accountInfo;
	private ArrayList<SpecificCommunityEntity> communities;
	private ArrayList<SpecificBizEntity> bizAreas;

	public AccountPersonalInfoEntity() {
		super();
	}

	public PersonalInfoEntity getAccount_info() {
		return accountInfo;
	}

	/**
	 * Joins the business area names with commas and no spaces, skipping the comma after the last
	 * item; two areas named A and B give "A,B", one area gives just its name, and a null or empty
	 * list gives an empty string.
	 */
	public String getBizString() {
		StringBuffer stringBuffer = new StringBuffer();
		if (bizAreas != null) {
			for (int i = 0; i < bizAreas.size(); i++) {
				stringBuffer.append(bizAreas.get(i).getBiz_area_name());
				if (i != bizAreas.size() - 1) {
					stringBuffer.append(",");
				}
			}
		}
		return stringBuffer.toString();
	}

	public ArrayList<SpecificBizEntity> getBiz_areas() {
		return bizAreas;
	}

	public ArrayList<SpecificCommunityEntity> getCommunities() {
		return communities;
	}

	public void setAccount_info(PersonalInfoEntity accountInfo) {
		this.accountInfo = accountInfo;
	}

	public void setBiz_areas(ArrayList<SpecificBizEntity> bizAreas) {
		this.bizAreas = bizAreas;
	}

	public void setCommunities(ArrayList<SpecificCommunityEntity> communities) {
		this.communities = communities;
	}

}
