/*
 * Describes one filter option as a title, a key and a value, plus the selected, custom and icon
 * fields, which are marked @Ignore. Equality and hashing use the key alone. getFilterType turns
 * the key into an EFilterType constant by upper-casing it. warpEntity hands back the option
 * itself, so it takes the same path as a split-up SortEntity.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * 所有选项的实体
 */
public class SelectionEntity implements Serializable, ParserEntity, IFilterEntitySelections {

	//真正请求参数的title
	private String title;

	private String key;
	private String value;
	@Ignore
	private boolean selected;
	@Ignore
	private boolean custom;

	@Ignore
	private int icon;

	public SelectionEntity() {
	}

	public SelectionEntity(String title, String key, String value) {
		this.title = title;
		this.key = key;
		this.value = value;
	}

	public SelectionEntity(String title, String key, String value, int icon) {
		this(title, key, value);
		this.icon = icon;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SelectionEntity that = (SelectionEntity) o;
		// Only the key is compared, and two null keys count as equal. For example ("A", "room",
		// "1") equals ("B", "room", "2") even though the title and value differ.
		return !(key != null ? !key.equals(that.key) : that.key != null);
	}

	@Override
	public List<IFilterEntitySelections> getChildList() {
		// A plain option has no children, so callers get null here, not an empty list.
		return null;
	}

	@Override
	public String getFilterTitle() {
		return title;
	}

	@Override
	public EFilterType getFilterType() {
		// A key of "room" gives ROOM. If no constant matches, valueOf throws
		// IllegalArgumentException, and a null key throws NullPointerException.
		return EFilterType.valueOf(key.toUpperCase());
	}

	@Override
	public int getIcon() {
		return icon;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing only the key, so equal options land in the same hash bucket. A
		// null key hashes to 0.
		return key != null ? key.hashCode() : 0;
	}

	public boolean isCustom() {
		return custom;
	}

	@Override
	public boolean isCustomEntity() {
		// Returns the same flag as isCustom, which setIsCustom sets.
		return custom;
	}

	public boolean isSelect() {
		return selected;
	}

	@Override
	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setIsCustom(boolean custom) {
		this.custom = custom;
	}


	public void setIsSelect(boolean selected) {
		this.selected = selected;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public SelectionEntity[] warpEntity() {
		// A plain option needs no splitting, so it wraps itself in a one-element array.
		return new SelectionEntity[]{this};
	}
}
