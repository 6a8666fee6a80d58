/*
 * Holds one rental order's detail as received: ids, signing time and place, price, deposit,
 * payment method, lease period, customer, goods and fee lines, plus a nested agent record. Every
 * accessor passes its field through unchanged, with no formatting or checks, so display logic
 * lives elsewhere. Status and deposit are ints here, while RentOrderEntity keeps both as strings,
 * so moving values between the two needs conversion.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RentOrderDetailEntity implements ParserEntity, Serializable {
    private String id;//租房定单id
    private String order_number;//租房定单号
    private String sign_closing_time;//签约成交时间
    private String sign_house;//签约房屋
    /**
     * A primitive int that reads 0 until it is set, so an unset status cannot be told apart from a
     * stored code 0 within this class.
     */
    private int status;//定单状态
    private String sign_address;//签约地址
    private String rent_price;//租金
    /**
     * An int here, unlike the string deposit in RentOrderEntity, and 0 until it is set.
     */
    private int deposit_money;//诚意金
    private String pay_type;//付款方式
    private String start_time;//租期开始时间
    private String end_time;//租期结束时间
    private String customer_name;//客戶名
    /**
     * A nested object that stays null until set, so reading the agent's name or im id through it
     * needs a null check first.
     */
    private RentOrderDetailAgentEntity agent_info;//客服信息
    private String goods_info;//物品信息
    /**
     * Each entry is one fee line as a string; the getter hands back the stored list itself, not a
     * copy.
     */
    private ArrayList<String> fee_info;
    /**
     * Separate from id; it is returned as stored and is not derived from id or order_number.
     */
    private String room_uid;

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(String room_uid) {
        this.room_uid = room_uid;
    }

    public ArrayList<String> getFee_info() {
        return fee_info;
    }

    public void setFee_info(ArrayList<String> fee_info) {
        this.fee_info = fee_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getSign_closing_time() {
        return sign_closing_time;
    }

    public void setSign_closing_time(String sign_closing_time) {
        this.sign_closing_time = sign_closing_time;
    }

    public String getSign_house() {
        return sign_house;
    }

    public void setSign_house(String sign_house) {
        this.sign_house = sign_house;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public int getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(int deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public RentOrderDetailAgentEntity getAgent_info() {
        return agent_info;
    }

    public void setAgent_info(RentOrderDetailAgentEntity agent_info) {
        this.agent_info = agent_info;
    }
}
