package com.dalmevio.rentcustomer.entity.map;

/**
 * A place found near a house: its name, its address and its distance in metres.
 */
public class PoiEntity {

    private String title;
    private String detail;
    private int distance;

    public PoiEntity(String title, String detail, int distance) {
        this.title = title;
        this.detail = detail;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public int getDistance() {
        return distance;
    }
}
