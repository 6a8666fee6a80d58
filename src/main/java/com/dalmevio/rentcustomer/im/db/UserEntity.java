package com.dalmevio.rentcustomer.im.db;

import java.io.Serializable;

/**
 * A chat contact (an agent or the support team). target is the XMPP user name without the host.
 * Kept in the local store through ChowDBManager and handed between screens as a Serializable.
 */
public class UserEntity implements Serializable {

    private Long id;
    private String target;
    private String nickname;
    private String gender;
    private String img;
    private String company;
    private int authorized;
    // Written before '#' in the chat notification text: 0 opens the chat, others the conversation list.
    private int userType;

    public UserEntity() {
    }

    public UserEntity(String target, String nickname, String gender, String img, int authorized, int userType) {
        this.target = target;
        this.nickname = nickname;
        this.gender = gender;
        this.img = img;
        this.authorized = authorized;
        this.userType = userType;
    }

    /**
     * Reads a stored contact by id; null when there is none.
     */
    public static <T extends UserEntity> T findById(Class<T> type, Long id) {
        return type.cast(ChowDBManager.findUser(id));
    }

    /**
     * Stores the contact, replacing the stored one with the same id or target, and sets its id.
     */
    public void save() {
        ChowDBManager.saveUser(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public int getUserType() {
        return userType;
    }
}
