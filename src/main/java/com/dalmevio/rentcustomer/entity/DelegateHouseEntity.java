/*
 * Summarises a house that has been entrusted for rent: the community, room count, hall count and
 * rent price, all as strings. getRoomInfo passes the room and hall strings, with a fixed third
 * argument, to FormatUtil.getRoomHallString to build a room-and-hall label.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.util.FormatUtil;

import java.io.Serializable;

/**
 * 委托房源
 */
public class DelegateHouseEntity implements ParserEntity, Serializable {

    private String community;

    private String roomNumber;

    private String hallNumber;

    /**
     * Text as received; nothing here parses or formats the price.
     */
    private String rentPrice;

    public String getCommunity() {
        return community;
    }

    public String getHall_number() {
        return hallNumber;
    }

    public String getRent_price() {
        return rentPrice;
    }

    public String getRoomInfo(){
        // Room and hall are passed as unparsed strings, so unlike getHouseInfo in
        // BaseHouseListEntity this method does no integer parsing.
        return FormatUtil.getRoomHallString(getRoom_number(), getHall_number(),"0");
    }

    public String getRoom_number() {
        return roomNumber;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setHall_number(String hall_number) {
        this.hallNumber = hall_number;
    }

    public void setRent_price(String rent_price) {
        this.rentPrice = rent_price;
    }

    public void setRoom_number(String room_number) {
        this.roomNumber = room_number;
    }

}
