/*
 * Assigns the eight views of a rent order row, seven TextViews and the container LinearLayout,
 * from the inflated row into the holder, and nulls them on reset. Each lookup uses
 * findRequiredView, so item_rent_order_adapter has to contain every id here; a missing one throws
 * with the quoted field description instead of leaving a null field for getView to hit.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentOrderAdapter$ViewHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final RentOrderAdapter.ViewHolder target, Object source) {
        target.tvOrder = (TextView) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
        target.tvOrderNumber = (TextView) finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
        target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.tvOrderMoney = (TextView) finder.findRequiredView(source, R.id.tv_order_money, "field 'mTvOrderMoney'");
        target.tvOrderMoneyDate = (TextView) finder.findRequiredView(source, R.id.tv_order_money_date, "field 'mTvOrderMoneyDate'");
        target.tvOrderAddress = (TextView) finder.findRequiredView(source, R.id.tv_order_address, "field 'mTvOrderAddress'");
        target.tvOrderHouse = (TextView) finder.findRequiredView(source, R.id.tv_order_house, "field 'mTvOrderHouse'");
        target.llContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    }

    /**
     * reset must null every field that inject set, so a holder no longer keeps its row views
     * alive.
     */
    public static void reset(RentOrderAdapter.ViewHolder target) {
        target.tvOrder = null;
        target.tvOrderNumber = null;
        target.tvStatus = null;
        target.tvOrderMoney = null;
        target.tvOrderMoneyDate = null;
        target.tvOrderAddress = null;
        target.tvOrderHouse = null;
        target.llContainer = null;
    }

}
