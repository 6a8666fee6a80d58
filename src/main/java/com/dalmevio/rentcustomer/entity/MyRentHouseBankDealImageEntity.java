/*
 * Pairs an image's int id with its URL string under the property names image_id and image_url; an
 * unset id reads as 0.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 我的租房-我租的房子-用户签订的图片
 */
@SuppressWarnings("serial")
public class MyRentHouseBankDealImageEntity implements ParserEntity,Serializable{

	private int id;//图片id
	private String url;//图片地址
	public int getImage_id() {
		return id;
	}
	public void setImage_id(int id) {
		this.id = id;
	}
	public String getImage_url() {
		return url;
	}
	public void setImage_url(String url) {
		this.url = url;
	}
	
}
