/*
 * Fills the order header (order number, status label, address, customer name, deposit and a
 * link-styled look-house text) from a RentOrderDetailEntity. fillContent inflates the layout,
 * binds its views through ButterKnife, sets them in bindEntity, and appends the result to the
 * caller's container. A click on the look-house text opens the house detail for the order's room
 * uid.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class DetailRentOrderTopView extends DetailViewInteface<RentOrderDetailEntity> {

    TextView orderNumberTitle;
    TextView orderNumberValue;
    TextView statusView;
    TextView addressView;
    TextView lookHouseView;
    TextView customerView;
    TextView moneyView;

    public DetailRentOrderTopView(Activity activity) {
        super(activity);
    }

    private void bindEntity(RentOrderDetailEntity data) {
        orderNumberValue.setText(TextUtils.isEmpty(data.getOrder_number()) ? "" : data.getOrder_number());
        // The status label shows only for status 1, while the content view keys its hint and agent
        // bar on status 0.
        statusView.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
        addressView.setText(TextUtils.isEmpty(data.getSign_address()) ? "" : data.getSign_address());
        // setFlags replaces every paint flag, so anti-aliasing has to be switched on afterwards or
        // it would be cleared.
        lookHouseView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        lookHouseView.getPaint().setAntiAlias(true);//抗锯齿
        // The customer name is set as given, with no empty-string fallback like the other fields.
        customerView.setText(data.getCustomer_name());
        // A deposit of 0 shows the no-money text; any other amount, for example 500, is formatted
        // into the money string's placeholder.
        moneyView.setText(data.getDeposit_money() == 0 ? activity.getString(R.string.detail_rent_order_top_hand_no_money)
                : activity.getString(R.string.detail_rent_order_top_hand_money, data.getDeposit_money()));
    }

    @Override
    protected void fillContent(RentOrderDetailEntity data, LinearLayout topContainer) {
        View content = inflater.inflate(R.layout.detail_rent_order_top_view, null);
        ButterKnife.inject(this, content);
        bindEntity(data);
        topContainer.addView(content);
    }

    public void lookHouseOperation() {
        // Opens the house detail for the room uid of the entity this view currently holds.
        NavigateManager.gotoRentHouseDetailActivity(activity, data.getRoom_uid());
    }

}
