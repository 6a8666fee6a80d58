/*
 * Holds one rental listing as shown in a list or gallery, and supplies the gallery view through
 * DetailPhotoGalleryView2.IGallerEntity. Most accessors return the stored strings. getRent_area
 * appends an area unit, getCommunity turns an empty name into "", and getFloorStr builds a floor
 * label. Several interface methods simply delegate to those accessors. Alongside the received
 * fields, an isChoose flag holds selection state, and the class is Serializable so lists of it can
 * be passed between screens.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;

import java.io.Serializable;

public class RentHouseListEntity implements ParserEntity, DetailPhotoGalleryView2.IGallerEntity,Serializable {

    private String title;
    private String room_number;
    private String room;
    private String rent_price;
    private String rent_unit;
    private String open_time;
    private String cover_photo;
    private String uid;
    private String rent_area;
    private String rent_type;
    private String community;
    private String district;
    private String region;
    private String floor;
    private String top_floor;
    private String direction;
    private String vacant_day;
    private String free_day;
    private String description;
    private String free_start_date;
    private String free_end_date;
    private String status;
    private String start_time;
    private String bank_date;
    private String bank_end_date;
    /**
     * Both counters are primitive ints, so each reads 0 until it is set.
     */
    private int is_agent_recommend;
    private int house_list_count;

    /**
     * Primitive boolean, so it starts false; the boxed setter and getter around it unbox and box
     * on every call.
     */
    private boolean isChoose;

    /**
     * Passing null throws a NullPointerException when Java unboxes it into the primitive field.
     */
    public void setIsChoose(Boolean isChoose){
        this.isChoose = isChoose;
    }
    public Boolean isChoose(){
        return isChoose;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRent_area() {
        // Returns display text, not the raw value: empty gives "0㎡" and "30" gives "30㎡"; passing
        // this result back to setRent_area would add a second suffix.
        return IsNullOrEmpty.isEmpty(rent_area) ? 0 + "㎡" : rent_area + "㎡";
    }

    public void setRent_area(String rent_area) {
        this.rent_area = rent_area;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getCommunity() {
        // Turns an empty community into "", and getCommunityName, which delegates here, gets the
        // same fallback.
        return IsNullOrEmpty.isEmpty(community) ? "" : community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    @Override
    public String getCoverPhoto() {
        // Delegates to getCover_photo so the gallery interface and the plain accessor always
        // return the same value.
        return getCover_photo();
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStatus() {
        return status;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String getUid() {
        // Hands the stored uid to the gallery interface unchanged.
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFree_day() {
        return free_day;
    }

    public void setFree_day(String free_day) {
        this.free_day = free_day;
    }

    public String getFree_end_date() {
        return free_end_date;
    }

    public void setFree_end_date(String free_end_date) {
        this.free_end_date = free_end_date;
    }

    public String getFree_start_date() {
        return free_start_date;
    }

    public void setFree_start_date(String free_start_date) {
        this.free_start_date = free_start_date;
    }

    public String getVacant_day() {
        return vacant_day;
    }

    public void setVacant_day(String vacant_day) {
        this.vacant_day = vacant_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBank_date() {
        return bank_date;
    }

    public void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public String getBank_end_date() {
        return bank_end_date;
    }

    public void setBank_end_date(String bank_end_date) {
        this.bank_end_date = bank_end_date;
    }


    public int getIs_agent_recommend() {
        return is_agent_recommend;
    }

    public void setIs_agent_recommend(int is_agent_recommend) {
        this.is_agent_recommend = is_agent_recommend;
    }

    public int getHouse_list_count() {
        return house_list_count;
    }

    public void setHouse_list_count(int house_list_count) {
        this.house_list_count = house_list_count;
    }

    public String getCity_name() {
        return null;
    }

    public String getDecoration() {
        return null;
    }

    @Override
    public String getRentPrice() {
        // Delegates to the plain getter, so the price text arrives unchanged with no unit added.
        return getRent_price();
    }

    public String getPlaceInfo() {
        return null;
    }

    @Override
    public String getRentArea() {
        // Goes through getRent_area, so the gallery also receives the ㎡-suffixed string rather
        // than the raw area.
        return getRent_area();
    }

    public String getPrice(Context context) {
        return null;
    }

    public String getHouseInfo() {
        return null;
    }

    public String getDistrictName() {
        return null;
    }

    public String getBizAreaName() {
        return null;
    }

    public String getCommunityName() {
        // Shares getCommunity's empty-to-"" fallback instead of reading the field directly.
        return getCommunity();
    }

    public String getOrientation() {
        return null;
    }

    @Override
    public String getFloorStr() {
        // Concatenates the current and top floors, e.g. floor "3" and top_floor "18" give "3/18层".
        return floor+"/"+top_floor+"层";
    }

    public int isFavorite() {
        return 0;
    }
}
