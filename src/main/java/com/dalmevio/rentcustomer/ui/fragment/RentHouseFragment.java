/*
 * Shows filtered rental houses inside RentHouseListActivity, reusing BaseFilterFragment's filter
 * panel and list. Each search, refresh and page load sends the fragment's current filterCondition
 * to FilterControl with an empty second argument. Tapping a row opens that house's detail page.
 * Opening the filter panel hides the activity's title bar, and closing it shows the bar again.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class RentHouseFragment extends
        BaseFilterFragment<FilterControl, RentHouseListEntity, HouseListAdapter> implements RadioButtonManager.IExtend {

    @Override
    protected void configureFilter() {
        setLoadDistrict(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before super.onCreateView runs, so the field is already set during that call.
        adapter = new HouseListAdapter(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setExtendListener(this);
    }

    @Override
    protected int getNoDataRes() {
        return R.string.loading_nodate_rent_house;
    }

    @Override
    protected void applyFilterCondition(FilterConditionEntity filterCondition) {
        // Queries with the inherited filterCondition field, not the parameter, so the search uses
        // whatever condition that field holds at this moment.
        control.searchHouseRentList(this.filterCondition, "");
    }

    @Override
    public void onRefreshStarted(View view) {
        // Refresh reruns the first-page search with the same condition. Reaching the last row asks
        // for the next page with it.
        control.searchHouseRentList(filterCondition, "");
    }

    @Override
    public void onScrollLast() {
        control.searchHouseRentListMore(filterCondition, "");
    }

    /**
     * Requires the host to be RentHouseListActivity; the cast throws ClassCastException otherwise,
     * both here and on hide.
     */
    @Override
    public void onShowFilter() {
        ((RentHouseListActivity) getActivity()).hideTitleBar();
    }

    @Override
    public void onHideFilter() {
        ((RentHouseListActivity) getActivity()).showTitleBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail page keyed by the uid of the tapped house.
        NavigateManager.gotoRentHouseDetailActivity(getActivity(), adapter.getItem(position).getUid());
    }
}
