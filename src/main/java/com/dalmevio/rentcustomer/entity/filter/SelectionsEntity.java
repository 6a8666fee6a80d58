/*
 * Plain title and value pair. toString returns only the title, so anything that renders this
 * entity through toString shows the title.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;

/**
 * 选择property的项
 */
public class SelectionsEntity implements Serializable {

	private String title;
	private String value;

	public SelectionsEntity() {
	}

	public SelectionsEntity(String title, String value) {
		this.title = title;
		this.value = value;
	}

	public String getTitle() {

		return title;
	}

	public String getValue() {
		return value;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return title;
	}
}
