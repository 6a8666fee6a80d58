/*
 * Describes one sort choice as a sorter field, an order direction and a display title. It always
 * reports SORT as its filter type and is never custom. warpEntity splits it into two
 * SelectionEntity options so it can be sent like any other option.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class SortEntity implements Serializable, ParserEntity, IFilterEntitySelections {

	private String title;
	private String sorter;
	private String order;
    @Ignore
    private int icon;

	public SortEntity() {
	}

	/**
	 * Arguments come as sorter, order, title, unlike SelectionEntity, whose constructor takes the
	 * title first.
	 */
	public SortEntity(String sorter, String order, String title) {
		this.sorter = sorter;
		this.order = order;
		this.title = title;
	}

	@Override
	public List<IFilterEntitySelections> getChildList() {
		// A sort choice has no children and returns null.
		return null;
	}

	@Override
	public String getFilterTitle() {
		return title;
	}

	@Override
	public EFilterType getFilterType() {
		return EFilterType.SORT;
	}

	@Override
	public int getIcon() {
		return icon;
	}

	public String getOrder() {
		return order;
	}

	public String getSorter() {
		return sorter;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean isCustomEntity() {
		return false;
	}

	@Override
	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setSorter(String sorter) {
		this.sorter = sorter;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	@Override
	public String toString() {
		return title;
	}

	@Override
	public SelectionEntity[] warpEntity() {
		// Both options share this title. Their keys are the ORDER and SORTER query strings and
		// their values are this entity's order and sorter. Because SelectionEntity equality goes
		// by key, the two pieces never equal each other.
		SelectionEntity orderSelection = new SelectionEntity(title, EFilterType.ORDER.getQuery(), order);
		SelectionEntity sorterSelection = new SelectionEntity(title, EFilterType.SORTER.getQuery(), sorter);
		return new SelectionEntity[]{orderSelection, sorterSelection};
	}
}
