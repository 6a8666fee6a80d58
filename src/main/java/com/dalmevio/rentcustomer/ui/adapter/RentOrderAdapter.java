/*
 * Builds one row per rent order from BaseListAdapter's items, reusing rows through a ViewHolder
 * kept in the row's tag. A deposit of exactly "0" selects the no-money text and one color for both
 * money lines; any other deposit is formatted into the hand-money text and gets the other color.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;

/**
 * Adapter listing rent orders.
 */
public class RentOrderAdapter extends BaseListAdapter<RentOrderEntity> {
  public RentOrderAdapter(Context context) {
    super(context);
  }

  /**
   * Compares the deposit string to "0", so "0.00" counts as non-zero, and a null deposit throws
   * NullPointerException.
   */
  public int getTextColor(RentOrderEntity rentOrderEntity) {
    return rentOrderEntity.getDeposit_money().equals("0")
        ? context.getResources().getColor(2131296348)
        : context.getResources().getColor(2131296330);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // No row to recycle: inflate one and store its holder as the tag, so later binds skip the id
    // lookups.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_rent_order_adapter, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    RentOrderEntity rentOrderEntity = getItem(position);
    // Empty or null values become empty strings so the row and the formatted address and house
    // lines never show null.
    holder.tvOrderNumber.setText(
        !TextUtils.isEmpty(rentOrderEntity.getOrder_number()) ? rentOrderEntity.getOrder_number()
            : "");

    holder.tvStatus.setText(rentOrderEntity.getStatusShowInfo(context));
    holder.tvOrderMoney.setText(rentOrderEntity.getDeposit_money().equals("0") ? context.getString(
        R.string.item_rent_order_adapter_no_money_order_house) : context.getString(
        R.string.item_rent_order_adapter_hand_money_order_house,
        rentOrderEntity.getDeposit_money()));
    holder.tvOrderMoneyDate.setText(rentOrderEntity.getSign_closing_timeShowInfo(context));

    // Both colors are set on every bind because a recycled row may still carry the other one.
    holder.tvOrderMoney.setTextColor(getTextColor(rentOrderEntity));
    holder.tvOrderMoneyDate.setTextColor(getTextColor(rentOrderEntity));

    holder.tvOrderAddress.setText(context.getString(R.string.item_rent_order_adapter_sign_address,
        !TextUtils.isEmpty(rentOrderEntity.getSign_address()) ? rentOrderEntity.getSign_address()
            : ""));
    holder.tvOrderHouse.setText(context.getString(R.string.item_rent_order_adapter_sign_house,
        !TextUtils.isEmpty(rentOrderEntity.getSign_house()) ? rentOrderEntity.getSign_house() : ""));

    return convertView;
  }

  static class ViewHolder {
    TextView tvOrder;
    TextView tvOrderNumber;
    TextView tvStatus;
    TextView tvOrderMoney;
    TextView tvOrderMoneyDate;
    TextView tvOrderAddress;
    TextView tvOrderHouse;
    LinearLayout llContainer;

    ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
