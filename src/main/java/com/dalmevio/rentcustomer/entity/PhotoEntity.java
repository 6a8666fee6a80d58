/*
 * Describes one photo with origin, thumb and type strings. It is Serializable without a
 * serialVersionUID, so changing its members changes the derived id.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class PhotoEntity implements ParserEntity, Serializable {

	private String origin;
	private String thumb;
	private String type;

	public String getOrigin() {
		return origin;
	}

	public String getThumb() {
		return thumb;
	}

	public String getType() {
		return type;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setType(String type) {
		this.type = type;
	}

}
