/*
 * Shows the user's rental wish list as a pull-to-refresh list with swipe-to-delete rows, and lets
 * them tick houses to book viewings. onCreate builds the HouseListAdapter before the parent's
 * onCreate, then asks control for the first page with id "0"; load-more passes the adapter's last
 * id instead. Ticked houses collect in checkedEntities, whose size drives the bottom button's text
 * and colour, and orderTable joins their uids for the appointment screen. A swipe delete remembers
 * the row in pendingWishEntity and calls control.addWish; addWishCallBack then removes that row
 * locally.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单
 */
public class WishListActivity extends RightSwipeMenuListActivity<PageControl,
        RentHouseListEntity, HouseListAdapter<RentHouseListEntity>> implements HouseListAdapter
        .onClickCustomerHouseListener{
  RelativeLayout addWishLayout2;
  TextView addWish;
  /**
   * Houses ticked for a viewing. It is created in onCreate, so the methods reading it assume
   * onCreate has run.
   */
  private List<RentHouseListEntity> checkedEntities;
  /**
   * Row last chosen for deletion in onMenuItemClick. While it is null, addWishCallBack leaves the
   * list alone.
   */
  private RentHouseListEntity pendingWishEntity;
  private StringBuffer uidBuffer;

  /**
   * Shows the success tip and drops pendingWishEntity from both the adapter data and the ticked
   * list. It then sets the button to grey look-house text when nothing is ticked, or to the
   * appointment count otherwise. Once the list is empty it shows the load-failed view.
   */
  public void addWishCallBack() {
    if (pendingWishEntity != null) {
      TipTool.onCreateTip(this, getString(R.string.house_un_wish_success));
      adapter.getData().remove(pendingWishEntity);
      checkedEntities.remove(pendingWishEntity);
      adapter.notifyDataSetChanged();
    }
    if (checkedEntities.size() == 0) {
      addWish.setTextColor(getResources().getColor(R.color.font_light_gray));
      addWish.setText(getString(R.string.look_house));
    } else {
      addWish.setText(getString(R.string.tv_appointment, checkedEntities.size() + ""));
    }
    if (adapter.getData() == null || adapter.getData().size() == 0) {
      initLoadFailedView();
    }
  }

  /**
   * Both paging outcomes make the bottom layout visible and clickable.
   */
  @Override public void getDataAdequate() {
    super.getDataAdequate();
    addWishLayout.setClickable(true);
    addWishLayout.setVisibility(View.VISIBLE);
  }

  @Override public void getDataInadequate() {
    super.getDataInadequate();
    addWishLayout.setClickable(true);
    addWishLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Each row gets one 90dp delete item, which is index 0 in onMenuItemClick.
   */
  @Override public SwipeMenuCreator getMenuCreator() {
    return new SwipeMenuCreator() {
      @Override
      public void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(
                WishListActivity.this);
        openItem.setBackground(R.color.mocha_wish_del);
        openItem.setWidth(DisplayUtil.dip2px(WishListActivity.this, 90));
        openItem.setIcon(R.drawable.delete_conversation_icon);
        openItem.setTitle(R.string.delete);
        menu.addMenuItem(openItem);
      }
    };
  }

  @Override public int getPullLayout() {
    return R.layout.wish_list_layout;
  }

  @Override protected int getNoDataTextId() {
    return R.string.empty_wish_list;
  }

  /**
   * The next page is keyed by the id of the adapter's last entry, while refreshes pass "0".
   */
  @Override protected void onLoadMore() {
    control.getRentRoomWishListMore(adapter.getLastId());
  }

  /**
   * The title-bar back action goes to the rent house list and closes this screen.
   */
  @Override protected void initTitleBarParent() {
    NavigateManager.gotoRentHouseListActivity(this);
    finish();
  }

  /**
   * Matches by uid, not by object identity, and returns false for a null or empty list. Each list
   * entry's uid is dereferenced, so those uids must be non-null.
   */
  public boolean judgeIsExistThisList(RentHouseListEntity entity, List<RentHouseListEntity> list) {
    if(list == null || list.isEmpty()){
      return false;
    }else{
      for(RentHouseListEntity listEntity : list){
        if(listEntity.getUid().equals(entity.getUid())){
          return true;
        }
      }
    }
    return false;
  }


  @Override protected int setupPullToRefresh() {
    return R.drawable.empty_wish;
  }

  @Override protected int initViews() {
    return R.string.go_find_house;
  }

  /**
   * Request code 11 with RESULT_OK closes this screen too; any other code is ignored here.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 11:
        if (resultCode == RESULT_OK) {
          finish();
        }
        break;
    }
  }

  /**
   * Reads the row's tick state before it is toggled: an unticked house is added and a ticked one
   * is removed. Rows whose status equals "失效" never enter checkedEntities, but updateChooseStatus
   * still flips them. Example: ticking a third house sets the appointment text with "3", and
   * unticking the last one restores the grey look-house text.
   */
  @Override public void onClickCustomerHouseListener(int id, int position, boolean isChecked) {
    RentHouseListEntity entity = adapter.getData().get(position);
    boolean status = entity.isChoose();
    if (!"失效".equals(entity.getStatus())) {
      if (!status) {
        // The colour changes only on the first tick; later ticks keep it orange.
        if (checkedEntities.size() == 0) {
          addWish.setTextColor(getResources().getColor(R.color.orange));
        }
        checkedEntities.add(entity);
        addWish.setText(getString(R.string.tv_appointment, checkedEntities.size() + ""));
      } else {
        checkedEntities.remove(entity);
        if (checkedEntities.size() == 0) {
          addWish.setTextColor(getResources().getColor(R.color.font_light_gray));
          addWish.setText(getString(R.string.look_house));
        } else {
          addWish.setText(getString(R.string.tv_appointment, checkedEntities.size() + ""));
        }
      }
    }
    adapter.updateChooseStatus(position);
  }

  /**
   * The adapter and its listener are set before super.onCreate, so they already exist when the
   * parent's onCreate runs.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    this.adapter = new HouseListAdapter<RentHouseListEntity>(WishListActivity.this, true);
    adapter.setOnClickCustomerHouseListener(this);
    super.onCreate(savedInstanceState);
    ButterKnife.inject(this);
    setTitleText("看房心愿单");
    checkedEntities = new ArrayList<RentHouseListEntity>();
    control.getRentRoomWishList("0");
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    NavigateManager.gotoRentHouseDetailActivity(this,
            adapter.getItem(position).getUid());
  }

  /**
   * The row is stored before the request so addWishCallBack knows which entity to remove.
   */
  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0:
        pendingWishEntity = adapter.getData().get(position);
        control.addWish(adapter.getData().get(position).getUid());
        break;
    }
    return true;
  }

  @Override public void onRefreshStarted(View view) {
    control.getRentRoomWishList("0");
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * Joins ticked uids with commas and strips the trailing comma; uids a and b give "a,b". It
   * returns early when nothing is ticked, so substring never runs on an empty buffer.
   */
  public void orderTable() {
    uidBuffer = new StringBuffer();
    if (checkedEntities.size() == 0) {
      return;
    } else {
      for (RentHouseListEntity entity : checkedEntities) {
        uidBuffer.append(entity.getUid()).append(",");
      }
      String uids = uidBuffer.toString();
      NavigateManager.gotoAppointmentActivity(this, uids.substring(0, uids.length() - 1));
    }
  }

  /**
   * Sets the choose flag on every entry whose uid matches entity's; a null or empty list is left
   * untouched.
   */
  public void updateSameEntityStatusOtherList(RentHouseListEntity entity,
                                              List<RentHouseListEntity> list, boolean isChecked) {
    if(list == null || list.isEmpty()){
      return;
    }else{
      for (int i = 0; i < list.size(); i++) {
        if(list.get(i).getUid().equals(entity.getUid())){
          list.get(i).setIsChoose(isChecked);
        }

      }
    }
  }
}
