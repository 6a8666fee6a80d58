/*
 * Lists the user's favorite rental houses, with a swipe-to-delete action on each row, built on
 * RightSwipeMenuListActivity. The page control loads the list from id "0" on create, on each
 * resume and on pull-to-refresh, and loads further entries from the adapter's last id. A swipe
 * delete remembers the row's entity in pendingDeleteEntity and asks the control to delete it by
 * uid. deleteRentFavoriteCallBack then removes that entity locally, redraws the list and switches
 * to the empty layout when nothing remains. The abstract hooks supply the empty-state text, image
 * and button label, and the button opens the rental house list.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuItem;

public class RentRoomFavoriteListActivity
    extends
    RightSwipeMenuListActivity<PageControl, RentHouseListEntity, HouseListAdapter<RentHouseListEntity>> {
    /**
     * Row chosen for deletion, held between the delete request and deleteRentFavoriteCallBack,
     * which removes it from the adapter data.
     */
    private RentHouseListEntity pendingDeleteEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the adapter field is already set while the base
        // class's onCreate runs.
        adapter = new HouseListAdapter<RentHouseListEntity>(this);
        super.onCreate(savedInstanceState);

        setTitleText("\u6211\u7684\u6536\u85cf");
        // Starts the list from id "0"; onLoadMore continues from the adapter's last id instead.
        control.getRentRoomFavorite("0");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the tapped house by its uid.
        NavigateManager.gotoRentHouseDetailActivity(this, adapter.getItem(position).getUid());
    }

    @Override
    public SwipeMenuCreator getMenuCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Each row gets a single delete item, 90 dp wide and converted to pixels for the
                // current screen density.
                SwipeMenuItem deleteItem = new SwipeMenuItem(RentRoomFavoriteListActivity.this);
                deleteItem.setBackground(2131296348);
                deleteItem.setWidth(DisplayUtil.dip2px(RentRoomFavoriteListActivity.this, 90));

                deleteItem.setIcon(R.drawable.delete_conversation_icon);
                deleteItem.setTitle(R.string.delete);
                menu.addMenuItem(deleteItem);
            }
        };
        return creator;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the delete item, the only one getMenuCreator adds, so every other index does
        // nothing.
        switch (index) {
            case 0:
                pendingDeleteEntity =
                    ((HouseListAdapter<RentHouseListEntity>) adapter).getData().get(position);
                // Only the uid goes to the control; the row stays in the list until the callback
                // removes it.
                control.deleteRentFavorite(pendingDeleteEntity.getUid());
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected int getNoDataTextId() {
        return R.string.empty_my_collection;
    }

    @Override
    protected void onLoadMore() {
        // Continues after the last loaded item rather than from "0".
        control.getRentRoomFavoriteMore(adapter.getLastId());
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getRentRoomFavorite("0");
    }

    @Override
    protected void initTitleBarParent() {
        // The empty-state button leads to the house list and closes this screen.
        NavigateManager.gotoRentHouseListActivity(RentRoomFavoriteListActivity.this);
        finish();
    }

    @Override
    protected int setupPullToRefresh() {
        // Supplies the empty-state image resource that initNoDataView sets on the no-data image
        // view.
        return R.drawable.empty_favorite;
    }

    @Override
    protected int initViews() {
        // Supplies the string resource for the empty-state button label.
        return R.string.go_find_house;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from "0" each time the screen returns to the foreground, so the list reflects
        // the current favorites.
        control.getRentRoomFavorite("0");
    }

    public void deleteRentFavoriteCallBack() {
        // When an entity is pending, it is removed from the adapter's list by equality, and the
        // list is redrawn.
        if (pendingDeleteEntity != null) {
            TipTool.onCreateTip(this, getString(R.string.house_un_attention_success));
            ((HouseListAdapter<RentHouseListEntity>) adapter).getData().remove(pendingDeleteEntity);
            adapter.notifyDataSetChanged();
        }
        // After the removal, an absent or empty list switches to the empty layout. For example,
        // deleting the only favorite leaves size 0 and shows the no-data view.
        if (((HouseListAdapter<RentHouseListEntity>) adapter).getData() == null
            || ((HouseListAdapter<RentHouseListEntity>) adapter).getData().size() == 0) {
            initLoadFailedView();
        }
    }
}
