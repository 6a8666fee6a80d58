/*
 * Account profile bean with an int id, account name, uid, avatar, gender, display name, a version
 * string and nested IM credentials; it is reached through AccountEntity.getAccount_info. Each
 * accessor reads or writes one field with no checks.
 */
package com.dalmevio.rentcustomer.entity;

public class AccountInfoEntity implements ParserEntity {

    /**
     * Exposed as getId/setId, so the accessor name differs from the field name.
     */
    private int accountId;
    private AccountImEntity im;
    private String userAvatar;
    private String userGender;
    private String userName;
    private String uid;
    private String account;
    /**
     * Read and written through getP_version and setP_version.
     */
    private String pVersion;

    public String getAccount() {
        return account;
    }

    /**
     * Returns 0 when setId was never called, since the field is a plain int.
     */
    public int getId() {
        return accountId;
    }

    public AccountImEntity getIm() {
        return im;
    }

    public String getP_version() {
        return pVersion;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_avatar() {
        return userAvatar;
    }

    public String getUser_gender() {
        return userGender;
    }

    public String getUser_name() {
        return userName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(int id) {
        this.accountId = id;
    }

    public void setIm(AccountImEntity im) {
        this.im = im;
    }

    public void setP_version(String pVersion) {
        this.pVersion = pVersion;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_avatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUser_gender(String userGender) {
        this.userGender = userGender;
    }

    public void setUser_name(String userName) {
        this.userName = userName;
    }

}
