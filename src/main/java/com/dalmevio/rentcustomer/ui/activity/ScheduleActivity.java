/*
 * Shows the customer's schedule of viewing appointments, built on the shared swipe-menu list base.
 * The page control loads the list on create, on pull-to-refresh, and when a result arrives for
 * request code 20. Further entries load through getCustomerAppointmentListMore. The empty state
 * has its own text and image, and its button opens the wish list and closes this screen.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.ui.adapter.AppointmentScheduleListAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;

public class ScheduleActivity
        extends RightSwipeMenuListActivity<PageControl, AppointmentScheduleEntity, AppointmentScheduleListAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class finds the adapter already assigned.
        adapter = new AppointmentScheduleListAdapter(this);
        super.onCreate(savedInstanceState);

        setTitleText("\u770b\u623f\u65e5\u7a0b");
        control.getCustomerAppointmentList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 20 triggers a reload, whatever the resultCode is; every other request
        // code is ignored.
        switch (requestCode) {
            case 20:
                control.getCustomerAppointmentList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public SwipeMenuCreator getMenuCreator() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        return false;
    }

    @Override
    protected int getNoDataTextId() {
        return R.string.empty_schedule;
    }

    @Override
    protected void onLoadMore() {
        // Takes no argument, so, unlike the favorites list, no position from the adapter is passed
        // along.
        control.getCustomerAppointmentListMore();
    }

    @Override
    public void onRefreshStarted(View view) {
        // A refresh repeats the same request that onCreate makes.
        control.getCustomerAppointmentList();
    }

    @Override
    protected void initTitleBarParent() {
        // The empty-state button goes to the wish list and closes this screen.
        NavigateManager.gotoWishListActivity(ScheduleActivity.this);
        finish();
    }

    @Override
    protected int setupPullToRefresh() {
        // Drawable used as the empty-state image.
        return R.drawable.empty_schedule;
    }

    @Override
    protected int initViews() {
        // String resource used as the empty-state button label.
        return R.string.go_wish_list;
    }
}
