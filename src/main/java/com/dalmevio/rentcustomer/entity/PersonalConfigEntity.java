/*
 * Carries the per-user counters shown on a personal page as six ints with plain getters and
 * setters: favourites, wish list, appointments, orders, surveys and bank deals.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PersonalConfigEntity implements ParserEntity, Serializable{

	/**
	 * Counts are not checked, so a negative value is stored as given.
	 */
	private int favorite_count;// 关注的二手房
	private int wish_list_count;// 许愿中的求购
	private int appoint_count;// 约看的二手房
	private int order_count;// 我的订单
	/**
	 * Like the other counts, customer_survey_count reads 0 until set, which a view cannot tell
	 * apart from a real zero.
	 */
	private int customer_survey_count;
	private int bank_deal_count;// 银行交易的次数
	

	public int getAppoint_count() {
		return appoint_count;
	}

	public int getBank_deal_count() {
		return bank_deal_count;
	}

	public int getCustomer_survey_count() {
		return customer_survey_count;
	}

	public int getFavorite_count() {
		return favorite_count;
	}

	public int getOrder_count() {
		return order_count;
	}

	public int getWish_list_count() {
		return wish_list_count;
	}

	public void setAppoint_count(int appoint_count) {
		this.appoint_count = appoint_count;
	}

	public void setBank_deal_count(int bank_deal_count) {
		this.bank_deal_count = bank_deal_count;
	}

	public void setCustomer_survey_count(int customer_survey_count) {
		this.customer_survey_count = customer_survey_count;
	}

	public void setFavorite_count(int favorite_count) {
		this.favorite_count = favorite_count;
	}

	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}

	public void setWish_list_count(int wish_list_count) {
		this.wish_list_count = wish_list_count;
	}
}
