/*
 * Holds the data for a community detail page and feeds it to several view interfaces. Each
 * interface method maps onto one stored field: the community name for the title, the community
 * info for the expandable text, the photos for the photo view, and the rent-house list for the
 * gallery and the show list. Interface methods that this page does not use return null, and the
 * gallery and photo type methods return fixed strings. The underscore getters and setters wrap
 * camel-case fields.
 */
package com.dalmevio.rentcustomer.entity;

import android.app.Activity;

import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView;
import com.dalmevio.rentcustomer.views.DetailPhotoView;
import com.dalmevio.rentcustomer.views.DetailTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情
 */
public class CommunityDetailEntity
        implements
        ParserEntity,
        DetailExpandableTextView.ITextView,
        DetailPhotoGalleryView.IPhotoGallery,
        DetailPhotoView.IPhotoEntity, DetailTitleView.ITitleEntity,
        Serializable {

    private int totalRoomNum;
    private String propertyCost;
    private String propertyCompany;

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    private String purpose;

    public String getGreening_rate() {
        return greeningRate;
    }

    public void setGreening_rate(String greening_rate) {
        this.greeningRate = greening_rate;
    }

    private String greeningRate;
    private String districtName;
    private String bizAreaName;
    private String community;
    /**
     * An int here, while Community keeps its community id as a string.
     */
    private int communityId;
    private String longitude;
    private String latitude;
    private String communityInfo;
    /**
     * Typed as an ArrayList because getIPhotoPhotos returns this same reference as an ArrayList.
     */
    private ArrayList<PhotoEntity> photos;
    private int communityRoomsCount;
    /**
     * The same list is returned by getRent_house_list, getGalleryHouseList and getShowList, so a
     * change through any one of them shows in all three.
     */
    private List<RentHouseListEntity> rentHouseList;

    private String builtYear;

    public String getDistrict_name() {
        return districtName;
    }

    public void setDistrict_name(String district_name) {
        this.districtName = district_name;
    }

    public String getBiz_area_name() {
        return bizAreaName;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.bizAreaName = biz_area_name;
    }

    private String buildingType;

    public String getBuilt_year() {
        return builtYear;
    }

    public void setBuilt_year(String builtYear) {
        this.builtYear = builtYear;
    }

    public String getBuilding_type() {
        return buildingType;
    }

    public void setBuilding_type(String building_type) {
        this.buildingType = building_type;
    }

    /**
     * Delegates to getRent_house_list and does no copying.
     */
    public List<RentHouseListEntity> getGalleryHouseList() {
        return getRent_house_list();
    }

    /**
     * A fixed gallery type string, the same for every instance.
     */
    public String getGalleryType() {
        return "HouseDetailRecommandGallery";
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getCommunity_id() {
        return communityId;
    }

    public void setCommunity_id(int community_id) {
        this.communityId = community_id;
    }

    public String getCommunity_info() {
        return communityInfo;
    }

    public void setCommunity_info(String community_info) {
        this.communityInfo = community_info;
    }

    public int getCommunity_rooms_count() {
        return communityRoomsCount;
    }

    public void setCommunity_rooms_count(int community_rooms_count) {
        this.communityRoomsCount = community_rooms_count;
    }

    @Override
    public String getIContent() {
        // The expandable text view shows the community info field.
        return getCommunity_info();
    }

    @Override
    public Class getIPhotoGalleryClazz() {
        // Returns the runtime class, so a subclass reports its own class.
        return getClass();
    }

    @Override
    public String getIPhotoGalleryType() {
        // Null, unlike getGalleryType, which returns a fixed string.
        return null;
    }

    @Override
    public ArrayList<PhotoEntity> getIPhotoPhotos() {
        // The same ArrayList as getPhotos, not a copy.
        return getPhotos();
    }

    @Override
    public String getITitle() {
        // The title view shows the community name.
        return getCommunity();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public String getLookMoreText(Activity activity) {
        // This entity provides no look-more text, and the activity argument is not read.
        return null;
    }

    @Override
    public String getPhotoType() {
        // A fixed photo type, the same for every instance.
        return "community";
    }

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    @Override
    public String getPriceNumber() {
        // No price is provided, so both the price number and its unit are null.
        return null;
    }

    @Override
    public String getPriceUnit() {
        return null;
    }

    public String getProperty_company() {
        return propertyCompany;
    }

    public void setProperty_company(String property_company) {
        this.propertyCompany = property_company;
    }

    public String getProperty_cost() {
        return propertyCost;
    }

    public void setProperty_cost(String property_cost) {
        this.propertyCost = property_cost;
    }

    public List<RentHouseListEntity> getRent_house_list() {
        return rentHouseList;
    }

    @Override
    public List getShowList() {
        // A raw List holding the same rent-house list.
        return getRent_house_list();
    }

    @Override
    public List<String> getTitileText(Activity activity) {
        // No title text list is provided, and the activity argument is not read.
        return null;
    }

    @Override
    public String getTitleName() {
        // Null, whereas getITitle returns the community name.
        return null;
    }

    public int getTotal_room_num() {
        return totalRoomNum;
    }

    public void setTotal_room_num(int total_room_num) {
        this.totalRoomNum = total_room_num;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }


    public void setRent_house_list(List<RentHouseListEntity> rent_house_list) {
        this.rentHouseList = rent_house_list;
    }

}
