/*
 * Holds the data of one map marker for a community: city, district, business area and community
 * names and ids, coordinates as strings, creation and update times as longs, a type and title, and
 * counts of erp, sale and rent houses. It has no logic. Each camel-case field is reached through
 * an underscore-named getter and setter.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class CommunityMapEntity implements ParserEntity, Serializable {
    private String city;
    private String community;
    private String district;
    private String bizArea;
    /**
     * Raw long values, stored as received with no conversion.
     */
    private long createTime;
    private long updateTime;
    private int districtId;
    private int bizAreaId;
    private int cityId;

    /**
     * Kept as text, so any map use must parse them first.
     */
    private String latitude;
    private String longitude;

    /**
     * Free strings; nothing here restricts their values.
     */
    private String type;
    private String title;

    /**
     * Three independent ints that default to 0. No total is derived from them.
     */
    private int erpHouseCount;
    private int saleHouseCount;
    private int rentHouseCount;

    /**
     * communityId and id are separate fields that are set independently.
     */
    private int communityId;
    private int id;

    public String getBiz_area() {
        return bizArea;
    }

    public int getBiz_area_id() {
        return bizAreaId;
    }

    public String getCity() {
        return city;
    }

    /**
     * The city id is an int here, while BaseHouseListEntity keeps its city id as a string.
     */
    public int getCity_id() {
        return cityId;
    }

    public String getCommunity() {
        return community;
    }

    public int getCommunity_id() {
        return communityId;
    }

    public long getCreate_time() {
        return createTime;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrict_id() {
        return districtId;
    }

    public int getErp_house_count() {
        return erpHouseCount;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRent_house_count() {
        return rentHouseCount;
    }

    public int getSale_house_count() {
        return saleHouseCount;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public long getUpdate_time() {
        return updateTime;
    }

    public void setBiz_area(String biz_area) {
        this.bizArea = biz_area;
    }

    public void setBiz_area_id(int biz_area_id) {
        this.bizAreaId = biz_area_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(int city_id) {
        this.cityId = city_id;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunity_id(int community_id) {
        this.communityId = community_id;
    }

    public void setCreate_time(long create_time) {
        this.createTime = create_time;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(int district_id) {
        this.districtId = district_id;
    }

    public void setErp_house_count(int erp_house_count) {
        this.erpHouseCount = erp_house_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRent_house_count(int rent_house_count) {
        this.rentHouseCount = rent_house_count;
    }

    public void setSale_house_count(int sale_house_count) {
        this.saleHouseCount = sale_house_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_time(long update_time) {
        this.updateTime = update_time;
    }

}
