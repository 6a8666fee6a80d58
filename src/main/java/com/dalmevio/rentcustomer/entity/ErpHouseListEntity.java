/*
 * Models one house listing and adapts it to IErpHouse for display. The interface methods either
 * return a field directly or build text from fields with FormatUtil and string resources taken
 * from the Context. Identity rests only on uid through equals and hashCode, so collections of
 * listings deduplicate by uid. Accessors use underscore names such as getSale_price over camelCase
 * fields, and status flags are ints rather than booleans.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.io.Serializable;

public class ErpHouseListEntity implements IErpHouse, ParserEntity,
		Serializable {
	private int favorites;
	private String bizArea;

	private String community;
	private String coverPhoto;
	private String district;
	private String hallCount;
	private String roomCount;

	/**
	 * Kept as doubles. getHouseInfo formats buildingArea and getDiff formats salePriceDiff, while
	 * salePriceUnit is only exposed through its getter.
	 */
	private double buildingArea;
	private double salePriceDiff;
	private double salePriceUnit;

	private String salePrice;
	private String towards;
	private String uid;

	private long entryTime;
	private int isNew;
	private int valid;
	private int sale;

	private String id;

	private int recentContacted;
	private String hid;

	/**
	 * Two listings are equal only when both uids are non-null and equal; every other field may
	 * differ. If either uid is null the result is false.
	 */
	@Override
	public boolean equals(Object o) {
		if (null == o || getClass() != o.getClass()) {
			return false;
		} else {
			ErpHouseListEntity compare = (ErpHouseListEntity) o;
			if (getUid() != null && compare.getUid() != null
					&& getUid().equals(compare.getUid())) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Consistent with equals: equal listings share a non-null uid and so the same hash, and a null
	 * uid maps to 0.
	 */
	@Override
	public int hashCode() {
		return getUid() == null ? 0 : getUid().hashCode();
	}

	public String getBiz_area() {
		return bizArea;
	}

	public double getBuilding_area() {
		return buildingArea;
	}

	public String getCommunity() {
		return community;
	}

	public String getCover_photo() {
		return coverPhoto;
	}

	/**
	 * Picks the text by the sign of the price difference. For 1500 it joins the formatted value,
	 * the unit string, a space and the up label. For -20 it formats the absolute value 20 and adds
	 * the unit, a space and the down label. For 0 it returns only the formatted value and the
	 * unit.
	 */
	@Override
	public String getDiff(Context context) {
		double diffTemp = getSale_price_diff();
		if (diffTemp > 0)
			return FormatUtil.getNoDecimalString(diffTemp)
					.concat(context.getString(R.string.unit_price_filter))
					.concat(" ")
					.concat(context.getString(R.string.unit_price_diff_up));
		else if (diffTemp < 0)
			return FormatUtil
					.getNoDecimalString(Math.abs(diffTemp))
					.concat(context.getString(R.string.unit_price_filter))
					.concat(" ")
					.concat(context.getString(R.string.unit_price_diff_down));
		else
			return FormatUtil.getNoDecimalString(diffTemp).concat(
					context.getString(R.string.unit_price_filter));
	}

	public String getDistrict() {
		return district;
	}

	public long getEntry_time() {
		return entryTime;
	}

	public int getFavorites() {
		return favorites;
	}

	public String getHall_count() {
		return hallCount;
	}

	public String getHid() {
		return hid;
	}

	/**
	 * Room and hall counts are stored as strings and parsed here, so both must hold decimal
	 * integers; null or text such as "2.0" makes Integer.parseInt throw NumberFormatException.
	 */
	@Override
	public String getHouseInfo() {
		return FormatUtil.getRoomHallStringFilter(Integer
				.parseInt(getRoom_count()), Integer.parseInt(getHall_count()),
				FormatUtil.getNoDecimalString(getBuilding_area()), getTowards());
	}

	public String getId() {
		return id;
	}

	public int getIs_new() {
		return isNew;
	}

	@Override
	public String getPhotoUrl() {
		return coverPhoto;
	}

	/**
	 * An empty or null district yields "" even when a business area is set. Otherwise the two are
	 * joined with no separator. A null bizArea is treated as an empty string.
	 */
	@Override
	public String getPlaceInfo() {
		return IsNullOrEmpty.isEmpty(getDistrict()) ? ""
				: (getDistrict()).concat(getBiz_area() != null ? getBiz_area() : "");
	}

	/**
	 * Unlike getDiff, this adds no direction label: the stored salePrice string is formatted and
	 * followed by the unit string.
	 */
	@Override
	public String getPrice(Context context) {
		return FormatUtil.getNoDecimalString(getSale_price()).concat(
				context.getString(R.string.unit_price_filter));
	}

	public int getRecentContacted() {
		return recentContacted;
	}

	public String getRoom_count() {
		return roomCount;
	}

	public int getSale() {
		return sale;
	}

	public String getSale_price() {
		return salePrice;
	}

	public double getSale_price_diff() {
		return salePriceDiff;
	}

	public double getSale_price_unit() {
		return salePriceUnit;
	}

	@Override
	public String getTitle() {
		return getCommunity();
	}

	public String getTowards() {
		return towards;
	}

	@Override
	public String getUid() {
		return uid;
	}

	public int getValid() {
		return valid;
	}

	/**
	 * Returns the raw favorites int rather than a boolean; isNew, isSale and isValid below follow
	 * the same pattern with their own fields.
	 */
	@Override
	public int isFavorite() {
		return getFavorites();
	}

	@Override
	public int isNew() {
		return getIs_new();
	}

	@Override
	public int isSale() {
		return getSale();
	}

	@Override
	public int isValid() {
		return getValid();
	}

	public void setBiz_area(String bizArea) {
		this.bizArea = bizArea;
	}

	public void setBuilding_area(double buildingArea) {
		this.buildingArea = buildingArea;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCover_photo(String coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEntry_time(long entryTime) {
		this.entryTime = entryTime;
	}

	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}

	public void setHall_count(String hallCount) {
		this.hallCount = hallCount;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_new(int isNew) {
		this.isNew = isNew;
	}

	public void setRecentContacted(int recentContacted) {
		this.recentContacted = recentContacted;
	}

	public void setRoom_count(String roomCount) {
		this.roomCount = roomCount;
	}

	public void setSale(int sale) {
		this.sale = sale;
	}

	public void setSale_price(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setSale_price_diff(double salePriceDiff) {
		this.salePriceDiff = salePriceDiff;
	}

	public void setSale_price_unit(double salePriceUnit) {
		this.salePriceUnit = salePriceUnit;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setValid(int valid) {
		this.valid = valid;
	}

}
