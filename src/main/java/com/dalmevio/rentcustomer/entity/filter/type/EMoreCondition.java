/*
 * Each constant lists the EFilterType rows of one "more" panel. getListMoreViews turns them, in
 * order, into MoreConditionItemView rows, which EFilterType caches per type and condition. The
 * search and community constants reuse the list from MORE_ERP, MORE_RENT or MORE_NEW. They show
 * the same rows but keep their own cached views.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

import android.content.Context;

import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 在moreview中类型及扩充视图的选择
 */
public enum EMoreCondition {
    MORE_NEW(Arrays.asList(EFilterType.PROPERTY_TYPE, EFilterType.PROPERTY_LIMIT, EFilterType.DECORATION, EFilterType.SORT)),

    MORE_RENT(Arrays.asList(EFilterType.RENT_TYPE, EFilterType.ROOM, EFilterType.RENT_AREA, EFilterType.HEAT_WAY,
            EFilterType.SORT)),

    MORE_ERP(Arrays.asList(EFilterType.ROOM, EFilterType.RENT_AREA, EFilterType.TOWARDS, EFilterType.SORT)),

    /**
     * These must stay after the constants whose lists they reuse, since enum constants are created
     * in declaration order.
     */
    MORE_SEARCH_ERP(MORE_ERP.getFilterTypes()),

    MORE_SEARCH_RENT(MORE_RENT.getFilterTypes()),

    MORE_SEARCH_NEW(MORE_NEW.getFilterTypes()),

    MORE_COMMUNITY_ERP(MORE_ERP.getFilterTypes()),

    MORE_COMMUNITY_RENT(MORE_RENT.getFilterTypes());

    /**
     * The reused list is the same object, not a copy. It comes from Arrays.asList, so it has a
     * fixed size.
     */
    List<EFilterType> filterTypes;

    private EMoreCondition(List<EFilterType> filters) {
        this.filterTypes = filters;
    }

    private List<EFilterType> getFilterTypes() {
        return filterTypes;
    }

    public List<MoreConditionItemView> getListMoreViews(Context context, MoreConditionItemView.OnCustomClickListener listener) {
        List<MoreConditionItemView> list = new ArrayList<MoreConditionItemView>();
        for (EFilterType filter : filterTypes) {
            // Passing this as the cache key keeps rows for different conditions apart even when
            // the filter type is the same.
            list.add(filter.getMoreConditionItemView(context, this, listener));
        }
        return list;
    }
}
