/*
 * Serializable wrapper for a single verify key, read and written through getVerify_key and
 * setVerify_key.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class AccountVerifyCode implements ParserEntity, Serializable {

    private String verifyKey;

    public String getVerify_key() {
        return verifyKey;
    }

    public void setVerify_key(String verify_key) {
        this.verifyKey = verify_key;
    }

}
