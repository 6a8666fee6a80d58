/*
 * Holds update information: description, new version string and download url.
 */
package com.dalmevio.rentcustomer.entity;

/**
 * Unlike the sibling entities it does not implement Serializable, so it cannot be put into a
 * Bundle or Intent as a Serializable extra.
 */
public class UpdateEntity implements ParserEntity {

	private String desc;
	private String new_version;
	private String url;

	public String getDesc() {
		return desc;
	}

	public String getNew_version() {
		return new_version;
	}

	public String getUrl() {
		return url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setNew_version(String new_version) {
		this.new_version = new_version;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
