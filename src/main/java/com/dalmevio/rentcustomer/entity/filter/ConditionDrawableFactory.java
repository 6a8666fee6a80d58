/*
 * Supplies ordered lists of drawable resource ids for the icons of filter choices, one static
 * method per filter kind, with no shared state. Each call builds a new ArrayList, so a caller may
 * change its copy without affecting later results. Every list except the one from getAppTimeIcons
 * starts with the shared selector_condition_no_limit drawable.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;

import java.util.ArrayList;
import java.util.List;

public class ConditionDrawableFactory {

    /**
     * Four icons in fixed order, with no no-limit entry at the front.
     */
    public static List<Integer> getAppTimeIcons() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_app_allday);
        icons.add(R.drawable.selector_app_morning);
        icons.add(R.drawable.selector_app_afternoon);
        icons.add(R.drawable.selector_app_night);
        return icons;
    }

    /**
     * Nine entries: the no-limit icon, then eight area icons at positions one to eight.
     */
    public static List<Integer> getListAreaIcons() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_condition_no_limit);
        icons.add(R.drawable.selector_condition_area_mi1);
        icons.add(R.drawable.selector_condition_area_mi2);
        icons.add(R.drawable.selector_condition_area_mi3);
        icons.add(R.drawable.selector_condition_area_mi4);
        icons.add(R.drawable.selector_condition_area_mi5);
        icons.add(R.drawable.selector_condition_area_mi6);
        icons.add(R.drawable.selector_condition_area_mi7);
        icons.add(R.drawable.selector_condition_area_mi8);
        return icons;
    }

    /**
     * Five entries: no-limit first, then four decoration icons.
     */
    public static List<Integer> getListDecoration() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_condition_no_limit);
        icons.add(R.drawable.selector_condition_haozhuang);
        icons.add(R.drawable.selector_condition_jingzhuang);
        icons.add(R.drawable.selector_condition_jianzhuang);
        icons.add(R.drawable.selector_condition_maopi);
        return icons;
    }

    /**
     * Four entries: no-limit first, then three heat-way icons.
     */
    public static List<Integer> getListHeatWayType() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_condition_no_limit);
        icons.add(R.drawable.jzgn_selector);
        icons.add(R.drawable.dlgn_selector);
        icons.add(R.drawable.zykt_selector);
        return icons;
    }

    /**
     * Four entries: no-limit first, then three property-type icons.
     */
    public static List<Integer> getListPropertyType() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_condition_no_limit);
        icons.add(R.drawable.selector_condition_zhuzhai);
        icons.add(R.drawable.selector_condition_gongyu);
        icons.add(R.drawable.selector_condition_bieshu);
        return icons;
    }

    /**
     * Three entries: no-limit, then the two rent-type icons.
     */
    public static List<Integer> getListRentType() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_condition_no_limit);
        icons.add(R.drawable.hezu_selector);
        icons.add(R.drawable.zhengzu_selector);
        return icons;
    }

    /**
     * Only TYPE_HOUSE_RENT fills the list, with no-limit and then six sort icons for seven
     * entries. Every other EFilterList value reaches default and gets an empty list, never null,
     * and a null type throws NullPointerException at the switch.
     */
    public static List<Integer> getListSortV3(EFilterList type) {
        List<Integer> icons = new ArrayList<Integer>();
        switch (type) {
            case TYPE_HOUSE_RENT:
                icons.add(R.drawable.selector_condition_no_limit);
                icons.add(R.drawable.selector_condition_time_desc);
                icons.add(R.drawable.selector_condition_time_asc);
                icons.add(R.drawable.selector_condition_price_asc);
                icons.add(R.drawable.selector_condition_price_desc);
                icons.add(R.drawable.selector_condition_area_asc);
                icons.add(R.drawable.selector_condition_area_desc);
                break;

            default:
                break;
        }
        return icons;
    }

    /**
     * Seven entries: no-limit, then the icons in the order e, s, w, n, ns, we.
     */
    public static List<Integer> getListTowards() {
        List<Integer> icons = new ArrayList<Integer>();
        icons.add(R.drawable.selector_condition_no_limit);
        icons.add(R.drawable.selector_condition_e);
        icons.add(R.drawable.selector_condition_s);
        icons.add(R.drawable.selector_condition_w);
        icons.add(R.drawable.selector_condition_n);
        icons.add(R.drawable.selector_condition_ns);
        icons.add(R.drawable.selector_condition_we);
        return icons;
    }

}
