/*
 * Lists the user's rent orders in a pull-to-refresh list from BaseAsynListPullFragment, with
 * PageControl fetching each page. onCreate loads the first page, pulling reloads it, scrolling to
 * the last row fetches more, and tapping an order opens its detail page.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.ui.adapter.RentOrderAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentOrderFragment extends BaseAsynListPullFragment<PageControl, RentOrderEntity, RentOrderAdapter> implements ChowTitleBar.OnClickTitleBar {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setTitle(getString(R.string.drawer_right_rent_order));
        titleBar.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the adapter is already set while the superclass runs
        // that call.
        adapter = new RentOrderAdapter(getActivity());
        super.onCreate(savedInstanceState);
        getData();
    }

    @Override
    int getNoDataRes() {
        return R.string.rent_order_fragment_no_data;
    }

    public void getData() {
        control.getRentOrderList();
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
        // The detail page is keyed by the id of the adapter item at the tapped position.
        NavigateManager.goToRentOrderDetailActivity(getActivity(), adapter.getItem(position).getId());

    }

    @Override
    void onScrollLast() {
        control.getMoreRentOrderList();
    }
}
