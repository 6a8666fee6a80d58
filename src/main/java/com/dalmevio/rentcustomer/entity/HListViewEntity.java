/*
 * Holds a title, an optional subtitle and a numeric value for one selectable list item, with a
 * mutable selected flag, and can turn itself into a house-feature filter selection.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;

import java.io.Serializable;

public class HListViewEntity implements ParserEntity, Serializable {
	/**
	 * Starts false in both constructors and only changes through setIsSelected.
	 */
	private boolean selected;

	private String subTitle;
	private String title;

	private double value;

	public HListViewEntity(String title, double value) {
		super();
		this.title = title;
		this.value = value;
	}

	public HListViewEntity(String title, String subTitle, double value) {
		super();
		this.title = title;
		this.subTitle = subTitle;
		this.value = value;
	}

	public SelectionEntity getHouseFeatureSelectionEntity() {
		// Uses the title both as the displayed text and as the value under the house_features key.
		SelectionEntity result = new SelectionEntity(getTitle(),"house_features", this.getTitle());
		return result;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public double getValue() {
		return value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setIsSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(double value) {
		this.value = value;
	}

}
