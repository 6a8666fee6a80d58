/*
 * Pairs a type key with a display name and a checked flag, and maps four known type keys to
 * drawable icons.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.R;

import java.io.Serializable;

public class TypeName implements ParserEntity, Serializable {

	private String name;
	private String type;
	private boolean checked;

	public TypeName() {
	}

	public TypeName(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Maps the type string to an icon, for example "rent_house" gives R.drawable.main_rent_icon.
	 * Any unlisted type returns 0, meaning no resource. A null type throws NullPointerException,
	 * because a switch on a String dereferences it.
	 */
	public int getResId() {
		int resId = 0;
		switch (getType()) {
		case "new_house":
			resId = R.drawable.main_new_icon;
			break;
		case "rent_house":
			resId = R.drawable.main_rent_icon;
			break;
		case "map_house":
			resId = R.drawable.main_map_icon;
			break;
		case "second_house":
			resId = R.drawable.main_home_icon;
			break;
		default:
			break;

		}
		return resId;

	}

	public String getType() {
		return type;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean check) {
		this.checked = check;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}
}
