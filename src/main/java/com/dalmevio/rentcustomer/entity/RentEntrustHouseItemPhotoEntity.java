/*
 * Describes one contract photo in an entrustment's album, keyed by image and deal ids, with its
 * URL and its ownership and timestamp fields kept exactly as received.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 委托详情 - 合同相册照片
 */
public class RentEntrustHouseItemPhotoEntity implements ParserEntity, Serializable{
    private int image_id;//图片id
    private String image_type;//图片类型
    /**
     * Ties the photo to its owning deal; nothing in this class checks the id against any other
     * record.
     */
    private int deal_id;//所属交易id
    private String url;//照片url
    private String city_id;//所属城市
    private int user_id;//图片所属用户id
    private int company_id;//所属公司id
    /**
     * Kept as a plain int; this class does no filtering on it, so callers receive deleted and live
     * entries alike.
     */
    private int if_deleted;//是否删除
    /**
     * Both timestamps are plain ints with no conversion here, so any date formatting is the
     * caller's job.
     */
    private int create_time;//创建时间
    private int update_time;//更新时间

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public int getDeal_id() {
        return deal_id;
    }

    public void setDeal_id(int deal_id) {
        this.deal_id = deal_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getIf_deleted() {
        return if_deleted;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }
}
