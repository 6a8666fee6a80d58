/*
 * Lists the user's rented houses in a pull-to-refresh list whose paging and empty state come from
 * BaseAsynListPullFragment, with every load going through PageControl. The first page is requested
 * in onCreate, reloaded on pull-to-refresh and extended when the list scrolls to its end.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.ui.adapter.MyRentHouseAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentHouseFragment extends BaseAsynListPullFragment<PageControl, MyRentHouseEntity, MyRentHouseAdapter> implements ChowTitleBar.OnClickTitleBar {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setTitle(getString(R.string.drawer_right_rent_house));
        titleBar.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the adapter already exists while the superclass runs
        // that call.
        adapter = new MyRentHouseAdapter(getActivity());
        super.onCreate(savedInstanceState);
        getData();
    }

    @Override
    int getNoDataRes() {
        return R.string.rent_house_fragment_no_data;
    }

    public void getData() {
        control.getRentHouseList();
    }

    @Override
    public void onRefreshStarted(View view) {
        getData();


    }

    @Override
    public void onClickLeft() {
        getActivity().finish();
    }

    @Override
    public void onClickRight() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    void onScrollLast() {
        control.getMoreRentHouseList();
    }
}
