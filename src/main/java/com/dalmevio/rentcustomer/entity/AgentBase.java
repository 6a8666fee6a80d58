/*
 * Agent profile bean whose name, company and store default to "未知" and whose review rate defaults
 * to "0", so those getters return the defaults until a setter replaces them. Besides plain
 * accessors, it filters by name against raw text or a pinyin form, derives pinyin head characters
 * from the name, and converts itself to the chat UserEntity.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.utils.CN2Pinyin;

import java.io.Serializable;

public class AgentBase implements ParserEntity, Serializable {

    private String uid;
    private String agentId;
    /**
     * Default kept until setUser_name replaces it; containQueryKeyText and getLetter read this
     * field.
     */
    private String userName = "未知";
    private String userAvatar;
    private String company = "未知";
    private String companyStore = "未知";
    private int onlyErp;
    private int authorized;
    private String pVersion;
    private String phone;
    private String selfIntro;
    /**
     * Held as a string rather than a number and starts at "0".
     */
    private String reviewRate = "0";

    /**
     * Returns true when the query is empty, occurs in the name, or its upper-cased form occurs in
     * CN2Pinyin.getPYFromCN(name); for the query "zs" that string must contain "ZS". Requires a
     * non-null name and query, since contains and toUpperCase are called on them.
     */
    public boolean containQueryKeyText(String queryKey) {
        String userName = this.userName;
        String pinYinHeadChar = CN2Pinyin.getPYFromCN(userName);
        if ("".equals(queryKey) || userName.contains(queryKey) || pinYinHeadChar.contains(queryKey.toUpperCase())) {
            return true;
        }
        return false;
    }

    public int getAuthorized() {
        return authorized;
    }

    public String getCompany() {
        return company;
    }

    public String getCompany_store() {
        return companyStore;
    }

    public String getId() {
        return agentId;
    }

    /**
     * Recomputed from the current userName on every call through CN2Pinyin.getPinYinHeadChar;
     * nothing is cached.
     */
    public String getLetter() {
        return CN2Pinyin.getPinYinHeadChar(userName);
    }

    public int getOnly_erp() {
        return onlyErp;
    }

    public String getP_version() {
        return pVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getReview_rate() {
        return reviewRate;
    }

    public String getSelf_intro() {
        return selfIntro;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Builds a new UserEntity on each call, copying company, avatar, name and authorization and
     * using uid as the target; agentId, phone, store and review rate are not carried over.
     */
    public UserEntity getUserEntity() {
        UserEntity userEntity = new UserEntity();
        userEntity.setCompany(this.getCompany());
        userEntity.setImg(this.getUser_avatar());
        userEntity.setNickname(this.getUser_name());
        userEntity.setTarget(this.getUid());
        userEntity.setAuthorized(this.getAuthorized());
        return userEntity;
    }

    public String getUser_avatar() {
        return userAvatar;
    }

    public String getUser_name() {
        return userName;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompany_store(String company_store) {
        this.companyStore = company_store;
    }

    public void setId(String id) {
        this.agentId = id;
    }

    public void setOnly_erp(int only_erp) {
        this.onlyErp = only_erp;
    }

    public void setP_version(String p_version) {
        this.pVersion = p_version;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReview_rate(String review_rate) {
        this.reviewRate = review_rate;
    }

    public void setSelf_intro(String self_intro) {
        this.selfIntro = self_intro;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_avatar(String user_avatar) {
        this.userAvatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }

}
