/*
 * Holds account details of a user as strings and converts them into the im package's UserEntity.
 * getUserEntity copies the im field as the target and the user name as the nickname, maps the
 * gender text to a one-letter code and sets an empty image. The other fields are plain getters and
 * setters and are not used in that conversion.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.db.UserEntity;

import java.io.Serializable;

public class ComingUserEntity implements ParserEntity, Serializable {
    private String account;
    private String user_name;
    private String user_gender;
    private String account_id;
    private String im;
    private String department_id;
    private String user_type;

    public String getAccount() {
        return account;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getIm() {
        return im;
    }

    public UserEntity getUserEntity() {
        UserEntity entity = new UserEntity();
        // The im field becomes the target, so a null im gives a UserEntity with a null target.
        entity.setTarget(getIm());
        entity.setNickname(getUser_name());
        // Only the exact string "男" maps to "M". Any other value, including null or an empty
        // string, becomes "F".
        entity.setGender("男".equals(getUser_gender()) ? "M" : "F");
        // Always an empty image string, whatever the source data holds.
        entity.setImg("");
        return entity;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

}
