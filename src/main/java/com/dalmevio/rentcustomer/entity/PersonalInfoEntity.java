/*
 * Holds a user's profile as strings: account, avatar, name, gender, customer id, company, city and
 * a signature text. The accessors are named after the snake_case fields.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PersonalInfoEntity implements ParserEntity, Serializable{

	/**
	 * account and account_id are separate fields, and neither setter fills in the other.
	 */
	private String account;
	/**
	 * avatar is stored as given and is null until set.
	 */
	private String avatar;
	private String user_name;
	private String user_gender;
	private String account_id; // 客户ID
	private String company_id; // 公司编号
	/**
	 * Ids such as city_id and company_id are strings, so comparing them with numeric ids needs
	 * parsing.
	 */
	private String city_id; // 公司所在城市编号
	private String city_name; // 公司所在城市名
	private String introduce; // 签名
	public String getAccount() {
		return account;
	}
	public String getAccount_id() {
		return account_id;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getCity_id() {
		return city_id;
	}
	public String getCity_name() {
		return city_name;
	}
	public String getCompany_id() {
		return company_id;
	}
	public String getIntroduce() {
		return introduce;
	}
	public String getUser_gender() {
		return user_gender;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setUser_gender(String user_gender) {
		this.user_gender = user_gender;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	
}
