/*
 * Holds one order row as strings and uses a Context to build two display texts from it: the
 * signing time followed by a resource suffix, and a status label that stays empty for status "0".
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.FormatUtil;

import java.io.Serializable;

public class RentOrderEntity implements ParserEntity, Serializable {
    /**
     * These fields have package access, so code in this package can set them without going through
     * the setters.
     */
    String id;//定单id
    String sign_closing_time;
    String order_number;//定单编号
    String sign_house;//签约房屋
    String status;//定单状态
    String sign_address;//签约地址
    String deposit_money;//诚意金

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSign_closing_time() {
        return sign_closing_time;
    }

    public void setSign_closing_time(String sign_closing_time) {
        this.sign_closing_time = sign_closing_time;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getSign_house() {
        return sign_house;
    }

    public void setSign_house(String sign_house) {
        this.sign_house = sign_house;
    }

    public String getSign_closing_timeShowInfo(Context mContext) {
        // Formats the closing time through FormatUtil.getRentOrderDateInfo, then appends the
        // item_rent_order_adapter_order_house_time string resource.
        return new StringBuffer()
                .append(FormatUtil.getRentOrderDateInfo(getSign_closing_time())).append(mContext.getString(R.string.item_rent_order_adapter_order_house_time)
                ).toString();
    }

    public String getStatusShowInfo(Context mContext){
        // Status "0" yields an empty string; any other value yields the
        // item_rent_order_adapter_invalid text. Status must not be null, since equals is called on
        // it.
        return getStatus().equals("0") ? "" : mContext.getString(R.string.item_rent_order_adapter_invalid);
    }
}
