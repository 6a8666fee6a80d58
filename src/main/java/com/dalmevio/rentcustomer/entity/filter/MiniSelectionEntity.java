/*
 * A key, value and display title for a filter choice, with no behavior beyond its accessors.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;

/**
 * 筛选数据实体
 */
public class MiniSelectionEntity implements Serializable {

	private String key;
	//显示title
	private String title;
	private String value;


    public MiniSelectionEntity() {
	}

	public MiniSelectionEntity(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public MiniSelectionEntity(String title, String key, String value) {
		// Reuses the key/value constructor, so title stays null whenever only key and value are
		// given.
		this(key,value);
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
