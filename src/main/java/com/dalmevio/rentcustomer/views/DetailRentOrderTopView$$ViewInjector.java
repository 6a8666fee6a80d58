/*
 * Looks up the order header views of DetailRentOrderTopView's layout by id in source and stores
 * them in the target's fields. It also attaches a click listener to the look-house text that calls
 * lookHouseOperation. reset nulls all seven fields but leaves that listener on the view.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRentOrderTopView$$ViewInjector {
  /**
   * Each id is required, so a layout missing any of them fails inside inject, naming the quoted
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailRentOrderTopView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.orderNumberTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_number_value, "field 'mTvOrderNumberValue'");
    target.orderNumberValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.statusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_look_house, "field 'mTvLookHouse' and method 'lookHouseOperation'");
    target.lookHouseView = (TextView) view;
    // The click calls the final target at click time, so lookHouseOperation reads whatever room
    // uid the target holds then.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.lookHouseOperation();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer'");
    target.customerView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.moneyView = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailRentOrderTopView target) {
    target.orderNumberTitle = null;
    target.orderNumberValue = null;
    target.statusView = null;
    target.addressView = null;
    target.lookHouseView = null;
    target.customerView = null;
    target.moneyView = null;
  }
}
