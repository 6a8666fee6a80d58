/*
 * Each constant describes one filter dimension. That covers its display title, its request query
 * key, its drop-down kind, optional custom and filter titles, a unit, an int range and, for the
 * more constants, the EMoreCondition group it opens. The enum also builds Android views and caches
 * them. Tab views and drop-down panels are keyed by EFilterList, and more-condition rows are keyed
 * by EMoreCondition. A cached view is rebuilt whenever its Context is not the one passed in.
 * SelectionEntity finds constants here by upper-casing its key, and SortEntity uses the ORDER and
 * SORTER query keys.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

import android.content.Context;

import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;
import com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView;
import com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView;
import com.dalmevio.rentcustomer.views.filter.list.PriceDropFilterView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum EFilterType implements Serializable {

    /*********************
     * filter
     *********************/
    DISTRICT("区域", "district_id", EPullListType.TYPE_AREA, "", "选择区域"),
    /**
     * Shares DISTRICT's title but sends a different query key.
     */
    BIZ_AREA("区域", "biz_area_id"),
    RENT_TYPE("租赁方式", "rent_type"),

    HEAT_WAY("供暖方式", "heat_way"),
    HOUSE_FEATURES("房屋特性", "house_features"),

    ROOM("户型 - 居室", "room"),

    RENT_AREA("面积 - 平米", "rent_area", EPullListType.TYPE_MORE, "自定义面积范围", "", "平米", 10),

    TOWARDS("朝向", "towards"),

    HALL_COUNT("室数", "hall_count"),
    WASHROOM_COUNT("卫生间数", "washroom_count"),
    RENT_PRICE("租金", "rent_price", EPullListType.TYPE_PRICE, "自定义租金范围", "选择租金范围", "元/月", 100),
    AVERAGE_PRICE("均价", "average_price", EPullListType.TYPE_PRICE, "自定义价格范围", "选择价格范围", "元/㎡", 1000),

    SALE_PRICE("总价", "sale_price", EPullListType.TYPE_PRICE, "自定义价格范围", "选择价格范围", "万", 10),

    EXPECT_PRICE("期望价格", "expect_price", "自定义价格范围"),

    PROPERTY_TYPE("房屋类型", "property_type"),
    APPOINTMENT_TIME("预约时间", "appointment_time"),
    DECORATION("装修", "decoration"),
    PROPERTY_LIMIT("产权", "property_limit"),

    /*********************
     * Sort
     *********************/
    SORT("显示顺序", ""),
    ORDER("排序", "order"),
    SORTER("排序", "sorter"),


    /*********************
     * more
     *********************/
    MORE("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件"),
    MORE_NEW("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_NEW),
    MORE_RENT("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_RENT),
    MORE_ERP("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_ERP),
    MORE_SEARCH_NEW("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_SEARCH_NEW),
    MORE_SEARCH_RENT("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_SEARCH_RENT),
    MORE_SEARCH_ERP("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_SEARCH_ERP),
    MORE_COMMUNITY_RENT("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_COMMUNITY_RENT),
    MORE_COMMUNITY_ERP("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_COMMUNITY_ERP);


    private String query;
    private String title;
    private String customTitle;
    /**
     * Stays -1 unless the seven-argument constructor sets it, which only RENT_AREA and the three
     * price constants use. Those are also the only constants with a unit.
     */
    private int range = -1;
    private String filterTitle;
    private String unit;
    /**
     * Constants built with the two- or three-argument constructors keep this default.
     */
    private EPullListType pullListType = EPullListType.TYPE_LIST;
    private EMoreCondition moreCondition;
    /**
     * These caches live in the enum constants for the whole process and keep the Context the
     * views were built with.
     */
    private Map<EFilterList, TabFilterView> tabViews = new HashMap<EFilterList, TabFilterView>();
    /**
     * Panels are cached per bar, so DISTRICT keeps separate panels for TYPE_HOUSE_NEW and
     * TYPE_HOUSE_RENT.
     */
    private Map<EFilterList, AbsDropFilter> filterListViews = new HashMap<EFilterList, AbsDropFilter>();
    /**
     * Rows are cached per condition. For example ROOM keeps one row for MORE_RENT and another for
     * MORE_ERP.
     */
    private Map<EMoreCondition, MoreConditionItemView> moreViews = new HashMap<EMoreCondition, MoreConditionItemView>();

    private EFilterType(String title, String query) {
        this.title = title;
        this.query = query;
    }

    private EFilterType(String title, String query, EPullListType pullListType, String customTitle, String filterTitle
    ) {
        this.title = title;
        this.query = query;
        this.pullListType = pullListType;
        this.customTitle = customTitle;
        this.filterTitle = filterTitle;
    }

    private EFilterType(String title, String query, EPullListType pullListType, String customTitle, String filterTitle,
                        EMoreCondition moreCondition) {
        this.title = title;
        this.query = query;
        this.pullListType = pullListType;
        this.customTitle = customTitle;
        this.filterTitle = filterTitle;
        this.moreCondition = moreCondition;


    }

    private EFilterType(String title, String query, EPullListType pullListType, String customTitle, String filterTitle, String unit, int range) {
        this.title = title;
        this.query = query;
        this.pullListType = pullListType;
        this.customTitle = customTitle;
        this.filterTitle = filterTitle;
        this.unit = unit;
        this.range = range;
    }

    /**
     * Used only by EXPECT_PRICE. It sets customTitle but leaves filterTitle and unit null and
     * range at -1.
     */
    private EFilterType(String title, String query, String customTitle) {
        this.title = title;
        this.query = query;
        this.customTitle = customTitle;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public EMoreCondition getEMoreCondition() {
        return moreCondition;
    }

    /**
     * Returns an empty string or text for constants built with a filter title, and null for the
     * two- and three-argument ones.
     */
    public String getFilteTilte() {
        return filterTitle;
    }

    public AbsDropFilter getFilterListView(Context context, EFilterList whichList) {
        AbsDropFilter view = filterListViews.get(whichList);
        // The Context check compares references, so a new Context (for example after a screen is
        // recreated) gets a fresh view, which replaces the cached one.
        if (view == null || view.getContext() != context) {
            switch (this) {
                // DISTRICT gets an area panel, the three price types get a price panel, and every
                // other type, including all more constants, gets a more panel. For example,
                // TYPE_HOUSE_ERP's tabs get area, price and more panels.
                case DISTRICT:
                    view = new AreaDropFilterView(context, this);
                    break;
                case RENT_PRICE:
                case AVERAGE_PRICE:
                case SALE_PRICE:
                    view = new PriceDropFilterView(context, this);
                    break;
                default:
                    view = new MoreDropFilterView(context, this);
                    break;
            }
            filterListViews.put(whichList, view);
        }
        return view;

    }

    public MoreConditionItemView getMoreConditionItemView(Context context, EMoreCondition whichMore, MoreConditionItemView.OnCustomClickListener listener) {
        MoreConditionItemView itemView = moreViews.get(whichMore);
        // The listener is only applied when a row is built. A cached row returned for the same
        // Context keeps the listener it was given first.
        if (itemView == null || itemView.getContext() != context) {
            itemView = new MoreConditionItemView(context);
            itemView.setTitle(getTitle());
            itemView.setType(this);
            itemView.setCustomActionListener(listener);
            moreViews.put(whichMore, itemView);
        }
        return itemView;
    }

    public EPullListType getPullListType() {
        return pullListType;
    }

    public String getQuery() {
        return query;
    }

    public int getRange() {
        return range;
    }

    public TabFilterView getTabFilterView(Context context, EFilterList list) {
        TabFilterView view = tabViews.get(list);
        if (view == null || view.getContext() != context) {
            view = new TabFilterView(context, title);
            // The tag holds this constant, so code holding the tab view can read its type back
            // with getTag.
            view.setTag(this);
            tabViews.put(list, view);
        }
        return view;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }


}
