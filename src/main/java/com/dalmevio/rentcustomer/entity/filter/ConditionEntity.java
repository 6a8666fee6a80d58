/*
 * Holds a parsed filter group: a query name, its options as SelectionsEntity items and a
 * support_custom flag. Unlike Condition, its getter returns the stored list untouched, with no key
 * stamping or removal.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ConditionEntity implements ParserEntity, Serializable {
	private String query;
	private ArrayList<SelectionsEntity> selections;
	private int support_custom;

	public String getQuery() {
		return query;
	}

	public ArrayList<SelectionsEntity> getSelections() {
		return selections;
	}

	public int getSupport_custom() {
		return support_custom;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setSelections(ArrayList<SelectionsEntity> selections) {
		this.selections = selections;
	}

	public void setSupport_custom(int support_custom) {
		this.support_custom = support_custom;
	}
}
