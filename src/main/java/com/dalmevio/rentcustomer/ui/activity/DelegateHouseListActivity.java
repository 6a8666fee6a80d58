/*
 * Shows the customer's delegated houses in a pull-to-refresh list backed by PageControl and
 * DelegateHouseListAdapter. onCreate and onRefreshStarted both call getCustomerSubmitHouse, while
 * onLoadMore calls getCustomerSubmitHouseMore.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.DelegateHouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;

public class DelegateHouseListActivity extends BasePullToRefreshListActivity<PageControl,DelegateHouseEntity,DelegateHouseListAdapter> {
    @Override
    public int getPullLayout() {
        return R.layout.wish_list_layout;
    }

    @Override
    protected int getNoDataTextId() {
        return R.string.no_data;
    }

    @Override
    protected void onLoadMore() {
        control.getCustomerSubmitHouseMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is assigned before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        adapter = new DelegateHouseListAdapter(this);
        super.onCreate(savedInstanceState);
        // The title is a fixed literal rather than a string resource.
        setTitleText("出租的房屋");

        control.getCustomerSubmitHouse();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        control.getCustomerSubmitHouse();
    }
}
