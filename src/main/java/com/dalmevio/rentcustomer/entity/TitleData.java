/*
 * Holds one named series of float values for a trend chart inside RepTrend.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * 走势图一个类别的数据 比如总价
 */
public class TitleData implements Serializable {

	private String title;
	/**
	 * Boxed Float values, so individual elements may be null and unboxing them would throw.
	 */
	private ArrayList<Float> data;

	public ArrayList<Float> getData() {
		return data;
	}

	public String getTitle() {
		return title;
	}

	public void setData(ArrayList<Float> data) {
		this.data = data;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
