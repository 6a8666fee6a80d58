/*
 * Carries one entrustment record as the detail request returns it: status, survey and deal dates,
 * price, agent contact fields and the contract photo list. Values are stored as received, with no
 * conversion between related fields. Beyond plain accessors, it builds a room-and-hall label and
 * serves the contract photos to the gallery view through IRentEntrustGaleryPhoto. Being
 * Serializable, it can be handed whole to other screens.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.views.IRentEntrustGaleryPhoto;

import java.io.Serializable;
import java.util.List;

/**
 * 委托详情访问接口结果实体
 *
 */
public class RentEntrustHouseBodyEntity implements ParserEntity, IRentEntrustGaleryPhoto, Serializable {
    /**
     * An int, unlike agent_id and erp_house_id, which are strings; it reads 0 until it is set.
     */
    private int id;//委托编码、或者交易id
    private String title;//标题
    private String community;//小区名称
    private String room_number;//室
    private String hall_number;//厅
    /**
     * Numeric code returned by getStatus; the matching text is kept separately in status_des and
     * is not derived from this value.
     */
    private int status;//状态编码
    private String status_des;//状态中文描述
    private String start_date;//委托开始时间
    private String end_date;//委托结束时间
    /**
     * A primitive int, so it reads 0 until it is set, the same as any stored code 0.
     */
    private int is_rate;//评价状态
    private String survey_time;//勘房时间
    private String real_survey_time;//实际勘房时间
    private String erp_house_id;//房屋ID
    private String rent_price;//价格
    private String deal_date;//成交日期
    /**
     * Kept as text and not derived from contract_photos; the size of that list is a separate
     * value.
     */
    private String contract_photo_count;//合同照片总数
    /**
     * The same list is returned by getContract_photos and getPhotosLists, so a change made through
     * either reference is seen by both.
     */
    private List<RentEntrustHouseItemPhotoEntity> contract_photos;//相册
    private String agent_name;//经纪人名称
    private String agent_tel;//经纪人电话
    private String agent_gender;//经纪人性别
    private String agent_id;//经纪人id
    private String agent_avatar;//经纪人头像
    private String agent_im;//经纪人即时通讯id
    /**
     * Kept as a string, so any arithmetic on the day count needs parsing first.
     */
    private String days;//委托天数

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getHall_number() {
        return hall_number;
    }

    public void setHall_number(String hall_number) {
        this.hall_number = hall_number;
    }

    public String getAgent_avatar() {
        return agent_avatar;
    }

    public void setAgent_avatar(String agent_avatar) {
        this.agent_avatar = agent_avatar;
    }

    public String getAgent_im() {
        return agent_im;
    }

    public void setAgent_im(String agent_im) {
        this.agent_im = agent_im;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getAgent_gender() {
        return agent_gender;
    }

    public void setAgent_gender(String agent_gender) {
        this.agent_gender = agent_gender;
    }

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getReal_survey_time() {
        return real_survey_time;
    }

    public void setReal_survey_time(String real_survey_time) {
        this.real_survey_time = real_survey_time;
    }

    public int getIs_rate() {
        return is_rate;
    }

    public void setIs_rate(int is_rate) {
        this.is_rate = is_rate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getSurvey_time() {
        return survey_time;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    public String getErp_house_id() {
        return erp_house_id;
    }

    public void setErp_house_id(String erp_house_id) {
        this.erp_house_id = erp_house_id;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public void setDeal_date(String deal_date) {
        this.deal_date = deal_date;
    }

    public String getContract_photo_count() {
        return contract_photo_count;
    }

    public void setContract_photo_count(String contract_photo_count) {
        this.contract_photo_count = contract_photo_count;
    }

    public List<RentEntrustHouseItemPhotoEntity> getContract_photos() {
        return contract_photos;
    }

    public void setContract_photos(List<RentEntrustHouseItemPhotoEntity> contract_photos) {
        this.contract_photos = contract_photos;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public void setAgent_tel(String agent_tel) {
        this.agent_tel = agent_tel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouseType() {
        // Joins the stored room and hall counts, e.g. room_number "2" and hall_number "1" give
        // "2室1厅"; both strings are used as stored.
        return room_number+"室"+hall_number+"厅";
    }

    @Override
    public List<MyRentHouseBankDealImageEntity> getMyRentPhotoLists() {
        //不实现
        return null;
    }

    /**
     * Feeds the gallery straight from contract_photos, so it returns null if the photos were never
     * set.
     */
    @Override
    public List<RentEntrustHouseItemPhotoEntity> getPhotosLists() {
        return contract_photos;
    }

}
