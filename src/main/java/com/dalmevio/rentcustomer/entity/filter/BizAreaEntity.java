/*
 * Pairs a business area's display name with its id, both as unchecked strings that stay null until
 * set, and serializes along with the rest of the filter data.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

public class BizAreaEntity implements ParserEntity, Serializable {
	private String biz_area;
	private String biz_area_id;

	public String getBiz_area() {
		return biz_area;
	}

	public String getBiz_area_id() {
		return biz_area_id;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setBiz_area_id(String biz_area_id) {
		this.biz_area_id = biz_area_id;
	}

}
