/*
 * Holds the fields of one rental-house list item, mostly as strings, plus an int favourite flag,
 * and builds two display strings from them. Several fields can be read through both a camel-case
 * and an underscore getter that return the same field, while the setters exist only in the
 * underscore form. getHouseInfo and getPlaceInfo read fields through getters rather than directly,
 * so a subclass that overrides a getter also changes these derived strings. getPrice always gives
 * an empty string here.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.io.Serializable;

/**
 * rent house list 基字段实体
 */
public class BaseHouseListEntity implements ParserEntity, Serializable {

    /**
     * Counts and area are kept as raw text. Only getHouseInfo turns the bedroom and sitting-room
     * counts into numbers.
     */
    private String cityId;
    private String districtName;
    private String bizAreaName;
    private String communityName;
    private String grossArea;
    private String bedrooms;
    private String sittingrooms;
    private String kitchens;
    private String bathrooms;
    private String balconies;
    private String orientation;
    /**
     * Read by both getCover_photo and getCoverPhoto, and written only by setCover_photo.
     */
    private String cover_photo;

    public String getCover_photo() {
        return cover_photo;
    }

    private String uid;
    private String decoration;
    private String cityName;
    /**
     * An int rather than a boolean, and returned unchanged by both getIs_favorite and isFavorite.
     */
    private int isFavorite;

    public String getBalconies() {
        return balconies;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public String getBizAreaName() {
        return bizAreaName;
    }

    /**
     * Returns the same field as getBizAreaName. getPlaceInfo uses this spelling.
     */
    public String getBiz_area_name() {
        return bizAreaName;
    }

    public String getCity_id() {
        return cityId;
    }

    public String getCity_name() {
        return cityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunity_name() {
        return communityName;
    }

    public String getCoverPhoto() {
        return cover_photo;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrict_name() {
        return districtName;
    }

    /**
     * Raw area text. getHouseInfo passes it through getNoDecimalString before formatting.
     */
    public String getGross_area() {
        return grossArea;
    }


    /**
     * The first two arguments are the parsed bedroom and sitting-room counts. A null or empty
     * value becomes 0, but any non-integer text such as "2.5" or " 2" throws
     * NumberFormatException. Gross area goes through getNoDecimalString before being passed on.
     */
    public String getHouseInfo() {
        // Kitchens, bathrooms and balconies are not part of this string. Both counts are parsed
        // before FormatUtil is called, so a parse failure throws before any formatting starts.
        return FormatUtil.getRoomHallStringFilter(!IsNullOrEmpty.isEmpty(getBedrooms()) ? Integer.parseInt(getBedrooms()) : 0,
                !IsNullOrEmpty.isEmpty(getSittingrooms()) ? Integer.parseInt(getSittingrooms()) : 0, FormatUtil.getNoDecimalString(getGross_area()),
                getOrientation());
    }

    public int getIs_favorite() {
        return isFavorite;
    }


    public String getKitchens() {
        return kitchens;
    }

    public String getOrientation() {
        return orientation;
    }


    /**
     * Returns an empty string when there is no district. Otherwise the district and business area
     * are joined with no separator, so "Chaoyang" and "Wangjing" give "ChaoyangWangjing". A null
     * business area is treated as an empty string.
     */
    public String getPlaceInfo() {
        if (IsNullOrEmpty.isEmpty(getDistrictName()))
            return "";

        // The district has already been checked to be non-empty, so concat is called on a non-null
        // string.
        return getDistrictName().concat(getBiz_area_name() != null ? getBiz_area_name() : "");
    }

    /**
     * The context argument is not read, and the result is always "".
     */
    public String getPrice(Context context) {
        return "";
    }


    public String getSittingrooms() {
        return sittingrooms;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Despite the boolean-style name, this returns the same int as getIs_favorite.
     */
    public int isFavorite() {
        return isFavorite;
    }

    public void setBalconies(String balconies) {
        this.balconies = balconies;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setBedrooms(String bedrooms) {
        this.bedrooms = bedrooms;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.bizAreaName = biz_area_name;
    }

    public void setCity_id(String city_id) {
        this.cityId = city_id;
    }

    public void setCity_name(String city_name) {
        this.cityName = city_name;
    }

    public void setCommunity_name(String community_name) {
        this.communityName = community_name;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDistrict_name(String district_name) {
        this.districtName = district_name;
    }

    public void setGross_area(String gross_area) {
        this.grossArea = gross_area;
    }

    public void setIs_favorite(int is_favorite) {
        this.isFavorite = is_favorite;
    }

    public void setKitchens(String kitchens) {
        this.kitchens = kitchens;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setSittingrooms(String sittingrooms) {
        this.sittingrooms = sittingrooms;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
