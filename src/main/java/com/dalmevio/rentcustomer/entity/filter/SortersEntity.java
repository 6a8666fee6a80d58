/*
 * Holds the rent-house sort choices. The accessors use the name rent_house while the field is
 * named rentHouse.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排序
 */
public class SortersEntity implements  Serializable {

	private ArrayList<SortEntity> rentHouse;

	public ArrayList<SortEntity> getRent_house() {
		return rentHouse;
	}

	public void setRent_house(ArrayList<SortEntity> rent_house) {
		this.rentHouse = rent_house;
	}
}
