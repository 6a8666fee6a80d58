/*
 * Extends the shared house-list bean with sale-specific fields: price, unit price, and new and
 * deleted flags. It can convert itself to a FamilyEntity, defines identity by uid alone, and
 * formats its price with a localized unit suffix.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.FormatUtil;

public class SaleHouseListEntity extends BaseHouseListEntity {

	private int is_new;
	private int if_deleted;
	private String sale_price;
	private String unit_price;

	/**
	 * Copies listing data into a new FamilyEntity, parsing the string counts and area. A null
	 * string becomes 0, "3" becomes 3, and a gross_area of "89.5" becomes 89.5. A non-numeric
	 * string throws NumberFormatException, because only null is checked.
	 */
	public FamilyEntity createFamilyEntity() {
		FamilyEntity fe = new FamilyEntity();
		fe.setUid(getUid());
		fe.setName(getCommunityName());
		fe.setRoom_count(getBedrooms() == null ? 0 : Integer
				.parseInt(getBedrooms()));
		fe.setHall_count(getSittingrooms() == null ? 0 : Integer
				.parseInt(getSittingrooms()));
		fe.setWashroom_count(getBathrooms() == null ? 0 : Integer
				.parseInt(getBathrooms()));
		fe.setBalcony_count(getBalconies() == null ? 0 : Integer
				.parseInt(getBalconies()));
		fe.setTowards(getOrientation());
		fe.setArea(getGross_area() == null ? 0 : Double
				.parseDouble(getGross_area()));
		fe.setPhoto_url(getCoverPhoto());
		fe.setPrice(getSale_price());
		return fe;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain
	 * SaleHouseListEntity. It returns false whenever either uid is null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o.getClass() == this.getClass()) {
			SaleHouseListEntity s = (SaleHouseListEntity) o;
			if (getUid() != null && s.getUid() != null
					&& getUid().equals(s.getUid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches equals by hashing only the uid, with 0 for a null uid, so entities with equal uids
	 * collide in hash sets and maps.
	 */
	@Override
	public int hashCode() {
		return getUid() == null ? 0 : getUid().hashCode();
	}

	public int getIf_deleted() {
		return if_deleted;
	}

	public int getIs_new() {
		return is_new;
	}

	/**
	 * Formats sale_price through FormatUtil.getNoDecimalString, then appends the unit_price_filter
	 * string resource for the given context.
	 */
	@Override
	public String getPrice(Context context) {
		return FormatUtil.getNoDecimalString(getSale_price()).concat(
				context.getString(R.string.unit_price_filter));
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getUnit_price() {
		return unit_price;
	}

	public void setIf_deleted(int if_deleted) {
		this.if_deleted = if_deleted;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}
}
