/*
 * A community record used for listing and searching. Besides the community, district and
 * business-area names and ids, it has station fields and a generic id, name, value, count and
 * type. containQueryKeyText does a plain substring match for search filtering. getLetter derives
 * pinyin head characters from the name on each call. equals and hashCode rely only on communityId.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.utils.CN2Pinyin;

import java.io.Serializable;

/**
 * 小区信息
 */
public class Community implements ParserEntity, Serializable {

    /**
     * A string here, while the district, business-area and station-line ids are ints.
     */
    private String communityId;
    private String community;
    private String district;
    private int districtId;
    private String bizArea;
    private int bizAreaId;
    private String longitude;
    private String latitude;
    /**
     * Separate from communityId and not used by equals or hashCode.
     */
    private String id;
    private String name;

    private String value;
    private String stationName;
    private String stationLine;
    private int stationLineId;

    private int count;
    private int type;

    /**
     * An empty key matches everything. Otherwise the key must occur, case-sensitively, in the
     * community, district or business-area name. For example, "Park" matches the community "Sunny
     * Park". A null key or a null name throws a NullPointerException.
     */
    public boolean containQueryKeyText(String key) {

        // The "".equals check comes first, so an empty key returns before any name is
        // dereferenced.
        return "".equals(key) ? true : community.contains(key) || district.contains(key) || bizArea.contains(key);
    }

    /**
     * Equality uses only communityId; an instance with a null communityId equals only itself.
     * instanceof lets subclasses compare equal to Community.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Community))
            return false;

        Community community1 = (Community) o;

        return communityId != null && communityId.equals(community1.communityId);

    }

    public String getBiz_area() {
        return bizArea;
    }

    public int getBiz_area_id() {
        return bizAreaId;
    }

    public String getCommunity() {
        return community;
    }

    public String getCommunity_id() {
        return communityId;
    }

    public int getCount() {
        return count;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrict_id() {
        return districtId;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Computed from the community name each time; nothing is cached.
     */
    public String getLetter() {
        return CN2Pinyin.getPinYinHeadChar(community);
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }


    public String getStation_line() {
        return stationLine;
    }

    public int getStation_line_id() {
        return stationLineId;
    }

    public String getStation_name() {
        return stationName;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches equals by hashing only communityId, or the identity hash when the id is null.
     * Changing the id after insertion into a hash set loses the entry.
     */
    @Override
    public int hashCode() {
        return communityId == null ? super.hashCode() : communityId.hashCode();
    }

    public void setBiz_area(String biz_area) {
        this.bizArea = biz_area;
    }

    public void setBiz_area_id(int biz_area_id) {
        this.bizAreaId = biz_area_id;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunity_id(String community_id) {
        this.communityId = community_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(int district_id) {
        this.districtId = district_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStation_line(String station_line) {
        this.stationLine = station_line;
    }

    public void setStation_line_id(int station_line_id) {
        this.stationLineId = station_line_id;
    }

    public void setStation_name(String station_name) {
        this.stationName = station_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the community name, which may be null.
        return community;
    }
}
