/*
 * Holds trend chart data: x-axis labels plus a list of TitleData series.
 */
package com.dalmevio.rentcustomer.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 走势图
 * 
 */
public class RepTrend implements Serializable {

	/**
	 * The JSON key "title-x" is not a legal Java name, so the annotation maps it onto titleX.
	 */
	@JSONField(name = "title-x")
	private ArrayList<String> titleX;
	private ArrayList<TitleData> trend;

	public ArrayList<String> getTitle() {
		return titleX;
	}

	public ArrayList<TitleData> getTrend() {
		return trend;
	}

	/**
	 * The setter is annotated too, because its name setTitle would otherwise bind to a key
	 * "title".
	 */
	@JSONField(name = "title-x")
	public void setTitle(ArrayList<String> title) {
		titleX = title;
	}

	public void setTrend(ArrayList<TitleData> trend) {
		this.trend = trend;
	}
}
