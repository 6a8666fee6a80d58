/*
 * Groups a list of photo_url strings under one type. The ArrayList is kept and returned by
 * reference, so edits to the returned list change this entity, and the list is null until set.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class PhotoNewEntity implements ParserEntity, Serializable {

	private ArrayList<String> photo_url;
	private String type;

	public ArrayList<String> getPhoto_url() {
		return photo_url;
	}

	public String getType() {
		return type;
	}

	public void setPhoto_url(ArrayList<String> photo_url) {
		this.photo_url = photo_url;
	}

	public void setType(String type) {
		this.type = type;
	}

}
