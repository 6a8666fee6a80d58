/*
 * Holds report summary counts for buying, viewing, deals, houses, price reductions and rises.
 * Every value stays a String as received and is never parsed here.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 跟报表相关---获取报表数据相关的
 * 
 */
public class RptCountDataEntity implements ParserEntity, Serializable {

	/**
	 * Only buy_count and see_count have a matching _diff field; the other counts carry no change
	 * value.
	 */
	private String buy_count;
	private String buy_count_diff;
	private String deal_count;

	/**
	 * Kept as text, so a caller doing arithmetic must parse it and handle a null or non-numeric
	 * value.
	 */
	private String house_count;

	private String reduce_count;

	private String rise_count;
	private String see_count;
	private String see_count_diff;

	public String getBuy_count() {
		return buy_count;
	}

	public String getBuy_count_diff() {
		return buy_count_diff;
	}

	public String getDeal_count() {
		return deal_count;
	}

	public String getHouse_count() {
		return house_count;
	}

	public String getReduce_count() {
		return reduce_count;
	}

	public String getRise_count() {
		return rise_count;
	}

	public String getSee_count() {
		return see_count;
	}

	public String getSee_count_diff() {
		return see_count_diff;
	}

	public void setBuy_count(String buy_count) {
		this.buy_count = buy_count;
	}

	public void setBuy_count_diff(String buy_count_diff) {
		this.buy_count_diff = buy_count_diff;
	}

	public void setDeal_count(String deal_count) {
		this.deal_count = deal_count;
	}

	public void setHouse_count(String house_count) {
		this.house_count = house_count;
	}

	public void setReduce_count(String reduce_count) {
		this.reduce_count = reduce_count;
	}

	public void setRise_count(String rise_count) {
		this.rise_count = rise_count;
	}

	public void setSee_count(String see_count) {
		this.see_count = see_count;
	}

	public void setSee_count_diff(String see_count_diff) {
		this.see_count_diff = see_count_diff;
	}

}
