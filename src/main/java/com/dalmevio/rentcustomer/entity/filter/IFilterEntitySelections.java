/*
 * Contract for one filter choice in a tree of choices: children, display title, type, icon, custom
 * flag and conversion to SelectionEntity items. MoreSelection implements it.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

import java.util.List;

/**
 * 
 * 筛选条件接口
 * 
 */
public interface IFilterEntitySelections {

	/**
	 * 用于解析该选项entity
	 */
	public List<IFilterEntitySelections> getChildList();

	/**
	 * 筛选显示的Title
	 */
	public String getFilterTitle();

	/**
	 * 获取筛选Type
	 */
	public EFilterType getFilterType();

	/**
	 * 筛选显示icon
	 */
	public int getIcon();

	public boolean isCustomEntity();

	public void setIcon(int icon);

	/**
	 * 转换成filterEntity
	 */
	public SelectionEntity[] warpEntity();

}
