/*
 * Each constant names one filter bar and the ordered EFilterType tabs it shows. getTabWithListMap
 * builds a tab view and a drop-down panel for each type, and EFilterType caches those views.
 * getListFilterList builds the option data for a bar from a FilterConfigEntity and applies icons
 * from ConditionDrawableFactory. Only TYPE_HOUSE_RENT builds its data directly. The search and
 * community bars call the method again with current and last swapped. Its result depends only on
 * its arguments, not on the constant it is called on.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.filter.ConditionDrawableFactory;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.SortEntity;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 定义所有tabView请求与其对应的listView集合
 */
public enum EFilterList implements Serializable {
    /*****************************
     * Tab页
     ******************************/
    TYPE_HOUSE_NEW(Arrays.asList(EFilterType.DISTRICT, EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW)),
    TYPE_HOUSE_RENT(Arrays.asList(EFilterType.DISTRICT, EFilterType.RENT_PRICE, EFilterType.MORE_RENT)),
    TYPE_HOUSE_ERP(Arrays.asList(EFilterType.DISTRICT, EFilterType.SALE_PRICE, EFilterType.MORE_ERP)),
    TYPE_HOUSE_MAP(Arrays.asList(EFilterType.DISTRICT, EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW)),
    TYPE_PICK_COMMUNITY(Arrays.asList(EFilterType.DISTRICT, EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW)),

    /*****************************
     * 搜索列表
     ******************************/
    TYPE_HOUSE_SEARCH_NEW(Arrays.asList(EFilterType.AVERAGE_PRICE, EFilterType.MORE_SEARCH_NEW)), TYPE_HOUSE_SEARCH_RENT(Arrays.asList(EFilterType.RENT_PRICE, EFilterType.MORE_SEARCH_RENT)), TYPE_HOUSE_SEARCH_ERP(Arrays.asList(EFilterType.SALE_PRICE, EFilterType.MORE_SEARCH_ERP)),
    /*****************************
     * 社区房源列表
     ******************************/
    TYPE_HOUSE_COMMUNITY_RENT(Arrays.asList(EFilterType.RENT_PRICE, EFilterType.MORE_COMMUNITY_RENT)), TYPE_HOUSE_COMMUNITY_ERP(Arrays.asList(EFilterType.SALE_PRICE, EFilterType.MORE_COMMUNITY_ERP)),

    /*****************************
     * 房源预约列表
     ******************************/
    TYPE_HOUSE_APPOINTMENT(Arrays.asList(EFilterType.SALE_PRICE, EFilterType.MORE_COMMUNITY_ERP));

    /**
     * The order here is the order of the tabs in getTabWithListMap's map.
     */
    private List<EFilterType> filterTypes;

    private EFilterList(List<EFilterType> filterTypes) {
        this.filterTypes = filterTypes;
    }

    /**
     * Matches filters to icons by index and sets each icon on the config's own option objects. The
     * icon list must be at least as long as the filter list, or get(i) throws
     * IndexOutOfBoundsException. Extra icons are ignored.
     */
    private <P extends IFilterEntitySelections> void applyIcons(List<P> filters, List<Integer> icons) {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setIcon(icons.get(i));
        }
    }

    /**
     * 每个tabFilter对应的 dropListView 之间关联的数据
     */
    public List<List> getListFilterList(FilterConfigEntity config, EFilterList current, EFilterList last) {
        List<List> list = new ArrayList<List>();
        // A null current bar gets an empty list, which also ends the swapped calls below when last
        // is null.
        if (current == null)
            return list;
        switch (current) {
            //出租列表页
            case TYPE_HOUSE_RENT:
                ArrayList<SelectionEntity> rent_price = config.getConditions().getRent_price().getSelections();   //price拉取的列表
                ArrayList<SelectionEntity> rent_type = config.getConditions().getRent_type().getSelections();
                ArrayList<SelectionEntity> room = config.getConditions().getRoom().getSelections();
                ArrayList<SelectionEntity> rent_area = config.getConditions().getRent_area().getSelections();
                ArrayList<SelectionEntity> heat_way = config.getConditions().getHeat_way().getSelections();
                // Sort choices from the sorters config join the same icon path as the condition
                // options.
                ArrayList<SortEntity> sorts_rent = config.getSorters().getRent_house();
                List<Integer> rentType = ConditionDrawableFactory.getListRentType();
                List<Integer> areaIcons = ConditionDrawableFactory.getListAreaIcons();
                List<Integer> heatWay = ConditionDrawableFactory.getListHeatWayType();
                List<Integer> sortIcons = ConditionDrawableFactory.getListSortV3(current);
                applyIcons(rent_type, rentType);
                applyIcons(rent_area, areaIcons);
                applyIcons(heat_way, heatWay);
                applyIcons(sorts_rent, sortIcons);
                // The empty placeholder fills the DISTRICT slot only when there is no previous
                // bar, so the price list sits at index 1 and the more panel at index 2. When last
                // is set there is no placeholder, so the price list moves to index 0.
                if (last == null)
                    list.add(new ArrayList());
                list.add(rent_price);
                // The order of this list matches MORE_RENT's rows: RENT_TYPE, ROOM, RENT_AREA,
                // HEAT_WAY, SORT.
                list.add(Arrays.asList(rent_type, room, rent_area, heat_way, sorts_rent));
                break;
            case TYPE_HOUSE_SEARCH_ERP:
                // Swaps the bars, so the previous bar's data is built. For example, current
                // TYPE_HOUSE_SEARCH_RENT with last TYPE_HOUSE_RENT builds rent data with a
                // non-null last. That gives [rent_price, more], which lines up with the search
                // bar's RENT_PRICE and MORE_SEARCH_RENT tabs.
                return getListFilterList(config, last, current);
            case TYPE_HOUSE_SEARCH_RENT:
                return getListFilterList(config, last, current);
            case TYPE_HOUSE_SEARCH_NEW:
                return getListFilterList(config, last, current);
            case TYPE_HOUSE_COMMUNITY_RENT:
                return getListFilterList(config, last, current);
            case TYPE_HOUSE_COMMUNITY_ERP:
                return getListFilterList(config, last, current);
            // Any other bar gets an empty list.
            default:
                break;
        }
        return list;
    }

    public Map<TabFilterView, AbsDropFilter> getTabWithListMap(Context context) {
        // LinkedHashMap keeps the filterTypes order, so iterating the map gives the tabs in their
        // declared order.
        Map<TabFilterView, AbsDropFilter> map = new LinkedHashMap<TabFilterView, AbsDropFilter>();
        for (EFilterType filterType : filterTypes) {
            // Each view is cached per bar, so the same type used in two bars gets separate views.
            map.put(filterType.getTabFilterView(context, this), filterType.getFilterListView(context, this));
        }
        return map;
    }

}
