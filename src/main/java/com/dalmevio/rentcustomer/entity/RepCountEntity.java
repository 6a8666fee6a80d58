/*
 * Carries a report table as a header row plus body rows of strings, with nothing tying row width
 * to header size.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 跟报表相关
 * 
 */
public class RepCountEntity implements ParserEntity, Serializable {

	/**
	 * Each inner list is one row; an empty or null body means no data rows.
	 */
	private ArrayList<ArrayList<String>> body;
	private ArrayList<String> head;

	public ArrayList<ArrayList<String>> getBody() {
		return body;
	}

	public ArrayList<String> getHead() {
		return head;
	}

	public void setBody(ArrayList<ArrayList<String>> body) {
		this.body = body;
	}

	public void setHead(ArrayList<String> head) {
		this.head = head;
	}
}
