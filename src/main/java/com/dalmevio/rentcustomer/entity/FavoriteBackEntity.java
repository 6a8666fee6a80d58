/*
 * Wraps a single favorite record in an outer serializable holder. The outer class has just one
 * field, favorite, read and written through its getter and setter. The nested FavoriteEntity
 * carries the record's fields, all of them strings.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class FavoriteBackEntity implements ParserEntity, Serializable {
	/**
	 * A non-static inner class, so each instance is tied to an enclosing FavoriteBackEntity and,
	 * outside it, must be created as outer.new FavoriteEntity(). Serializing it also serializes
	 * that enclosing instance.
	 */
	public class FavoriteEntity implements ParserEntity, Serializable {
		private String cityId;
		private String createTime;
		private String customerId;
		private String id;
		private String ifDeleted;
		private String updateTime;
		private String sourceId;
		private String type;

		public String getCity_id() {
			return cityId;
		}

		public String getCreate_time() {
			return createTime;
		}

		public String getCustomer_id() {
			return customerId;
		}

		public String getId() {
			return id;
		}

		public String getIf_deleted() {
			return ifDeleted;
		}

		public String getSource_id() {
			return sourceId;
		}

		public String getType() {
			return type;
		}

		public String getUpdate_time() {
			return updateTime;
		}

		public void setCity_id(String cityId) {
			this.cityId = cityId;
		}

		public void setCreate_time(String createTime) {
			this.createTime = createTime;
		}

		public void setCustomer_id(String customerId) {
			this.customerId = customerId;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIf_deleted(String ifDeleted) {
			this.ifDeleted = ifDeleted;
		}

		public void setSource_id(String sourceId) {
			this.sourceId = sourceId;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUpdate_time(String updateTime) {
			this.updateTime = updateTime;
		}

	}

	private FavoriteEntity favorite;

	public FavoriteEntity getFavorite() {
		return favorite;
	}

	public void setFavorite(FavoriteEntity favorite) {
		this.favorite = favorite;
	}
}
