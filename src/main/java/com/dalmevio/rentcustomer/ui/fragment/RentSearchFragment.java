/*
 * Rental-house search screen built on a generic list fragment: it creates a HouseListAdapter,
 * turns fragment arguments into filter conditions, and asks the FilterControl to search. When the
 * view is created, up to two serialized Condition objects from the arguments become
 * SelectionEntity entries in the shared filterCondition. Every later search, refresh or page load
 * passes that filterCondition together with status to the control. Row clicks open the tapped
 * house's detail screen, and showing or hiding the filter panel toggles the host activity's title
 * bar.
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
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.views.twoline.entity.Condition;

/**
 * 租房搜索
 */
public class RentSearchFragment extends BaseSearchCommunityFragment<FilterControl,
        RentHouseListEntity, HouseListAdapter> implements RadioButtonManager.IExtend {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A new adapter is built on every view creation and assigned before the base class's
        // onCreateView runs.
        adapter = new HouseListAdapter<>(getActivity());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Pull-to-refresh reloads the first page using the current filter and the status filter.
     */
    @Override
    public void onRefreshStarted(View view) {
        control.searchHouseRentList(filterCondition, status);
    }

    /**
     * Called when the list reaches its last row; loads the next page with the same filter and
     * status filter.
     */
    @Override
    public void onScrollLast() {
        control.searchHouseRentListMore(filterCondition, status);
    }

    /**
     * Searches with the fragment's own filterCondition field and status, the same pair that
     * refresh and paging use.
     */
    @Override
    protected void applyFilterCondition(FilterConditionEntity filterCondition) {
        control.searchHouseRentList(this.filterCondition, status);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the adapter index, and the house's uid is what the rent
        // detail screen receives.
        NavigateManager.gotoRentHouseDetailActivity(getActivity(), adapter.getItem(position).getUid());
    }

    @Override
    protected int getNoDataRes() {
        return R.string.loading_nodate_rent_house;
    }

    /**
     * Casts the host to FilterContainerActivity, so this fragment must live in that activity or a
     * ClassCastException follows.
     */
    @Override
    public void onShowFilter() {
        ((FilterContainerActivity) getActivity()).hideTitleBar();
    }

    /**
     * Restores the title bar that onShowFilter hid; the same host cast applies.
     */
    @Override
    public void onHideFilter() {
        ((FilterContainerActivity) getActivity()).showTitleBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       // getArguments() must be non-null here; either Condition may be absent, and each one is
       // applied only when present.
       Condition firstCondition = (Condition) getArguments().getSerializable("firstCondition");
        Condition secondCondition = (Condition) getArguments().getSerializable("secondCondition");
        SelectionEntity selectionEntity1 = null;
        SelectionEntity selectionEntity2 = null;
        SelectionEntity selectionEntity3 = null;
        SelectionEntity selectionEntity4 = null;
        if (firstCondition != null) {
            // The first condition contributes only its title, stored under the station_line key.
            selectionEntity1 = new SelectionEntity("", "station_line", firstCondition.getTitle());
            filterCondition.addFilterCondition(selectionEntity1);
        }
        if (secondCondition != null) {
            // The second condition adds three entries: its own key and value, its title as
            // station_name, and a fixed distance of 10km.
            selectionEntity2 = new SelectionEntity("", secondCondition.getKey(), secondCondition.getValue());
            selectionEntity3 = new SelectionEntity("", "station_name", secondCondition.getTitle());
            selectionEntity4 = new SelectionEntity("", "distance", "10km");
            filterCondition.addFilterCondition(selectionEntity2);
            filterCondition.addFilterCondition(selectionEntity3);
            filterCondition.addFilterCondition(selectionEntity4);
        }
        // Registers this fragment as the RadioButtonManager.IExtend only after the conditions
        // above have been added.
        setExtendListener(this);
    }
}
