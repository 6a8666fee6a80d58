/*
 * Holder for an IM login pair, a jid and a password, reached from AccountInfoEntity through its im
 * field.
 */
package com.dalmevio.rentcustomer.entity;

public class AccountImEntity implements ParserEntity {

    private String jid;

    private String password;

    public String getJid() {
        return jid;
    }

    public String getPassword() {
        return password;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
