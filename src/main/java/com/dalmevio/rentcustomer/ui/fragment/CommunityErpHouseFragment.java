/*
 * Lists ERP houses of one community inside the shared search-list base, sending every data request
 * to FilterControl with the current filter, community id and rent type. Pull-to-refresh and filter
 * changes both reload the first results, reaching the end of the list asks for more, and tapping a
 * row opens the house detail for that item's uid. The adapter must exist before the base view is
 * built, so onCreateView assigns it before calling super.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ErpHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class CommunityErpHouseFragment extends BaseSearchCommunityFragment<FilterControl, ErpHouseListEntity, HouseListAdapter> {
    @Override
    protected void applyFilterCondition(FilterConditionEntity filterCondition) {
        control.searchErpHouseList(this.filterCondition, communityId, rentType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new HouseListAdapter(this.getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefreshStarted(View view) {
        control.searchErpHouseList(filterCondition, communityId, rentType);
    }

    @Override
    public void onScrollLast() {
        // Passes the same filter, community and rent type as the refresh, so the extra results
        // continue the same query.
        control.searchErpHouseListMore(filterCondition, communityId, rentType);
    }

    @Override
    protected int getNoDataRes() {
        return R.string.loading_nodate_community_house;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getUid());
    }
}
