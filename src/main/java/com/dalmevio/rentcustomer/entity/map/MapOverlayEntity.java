package com.dalmevio.rentcustomer.entity.map;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

/**
 * A marker on the house map: a city, district, business area or community, with its rent house
 * count. Only the field of its own level (and those above it) is set, which tells the levels
 * apart. Coordinates are text.
 */
public class MapOverlayEntity implements ParserEntity, Serializable {

    private String title;
    private String latitude;
    private String longitude;
    private int rent_house_count;
    private String city;
    private String district;
    private String biz_area;
    private String community;
    private String community_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getRent_house_count() {
        return rent_house_count;
    }

    public void setRent_house_count(int rent_house_count) {
        this.rent_house_count = rent_house_count;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBiz_area() {
        return biz_area;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }
}
