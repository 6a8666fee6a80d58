/*
 * Carries the agent contact attached to a rented house. Each accessor pair maps an agent_*
 * property onto a differently named field; for example, getAgent_tel reads mobile and getAgent_id
 * reads uid.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 我的租房-我租的房子-经纪人信息
 * */
@SuppressWarnings("serial")
public class MyRentHouseAgentEntity implements ParserEntity,Serializable{

	private String name;//经纪人名称
	private String mobile;//经纪人电话
	private String uid;//经纪人uid
	private String im_server_code;//经纪人im帐号
	/**
	 * avatar is read and written only through the agent_avatar property.
	 */
	private String avatar;
	public String getAgent_avatar() {
		return avatar;
	}
	public void setAgent_avatar(String avatar) {
		this.avatar = avatar;
	}
	public String getAgent_id() {
		return uid;
	}
	public void setAgent_id(String uid) {
		this.uid = uid;
	}
	public String getAgent_im() {
		return im_server_code;
	}
	public void setAgent_im(String im_server_code) {
		this.im_server_code = im_server_code;
	}
	public String getAgent_name() {
		return name;
	}
	public void setAgent_name(String name) {
		this.name = name;
	}
	public String getAgent_tel() {
		return mobile;
	}
	public void setAgent_tel(String mobile) {
		this.mobile = mobile;
	}
}
