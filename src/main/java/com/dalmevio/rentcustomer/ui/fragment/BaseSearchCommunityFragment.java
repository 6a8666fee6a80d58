/*
 * Search fragment scoped to a community or biz area, reading its scope from the arguments once the
 * base views and city condition exist. These run in onViewCreated, before onActivityCreated, so
 * the extra conditions are part of the first load.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;

public abstract class BaseSearchCommunityFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseSearchFragment<T, E, T2> {

    private String bizAreaId;
    public String status;
    protected String communityId;
    protected String rentType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        communityId = getArguments().getString("community_id");
        bizAreaId = getArguments().getString("biz_area_id");
        rentType = getArguments().getString("rent_type");
        status = getArguments().getString("status");
        // An absent or empty rent type and the 不限 label both become "", so rentType is never null
        // afterward.
        if (TextUtils.isEmpty(rentType)) {
            rentType = "";
        }

        if (rentType.equals("不限")) {
            rentType = "";
        }

        // Each scope condition is added only when its argument is present.
        if (!TextUtils.isEmpty(communityId)) {
            filterCondition.addFilterCondition(new SelectionEntity("community_id", "community_id", communityId));
        }
        if (!TextUtils.isEmpty(bizAreaId)) {
            filterCondition.addFilterCondition(new SelectionEntity("biz_area_id", "biz_area_id", bizAreaId));
        }
    }

}
