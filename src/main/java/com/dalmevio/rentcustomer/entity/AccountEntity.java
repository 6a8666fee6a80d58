/*
 * Account bean holding a first-login flag, a token seed and nested account info; its accessors use
 * underscore names such as getLogin_first over camelCase fields, and each one reads or writes its
 * field directly.
 */
package com.dalmevio.rentcustomer.entity;

public class AccountEntity implements ParserEntity {

    private int loginFirst;
    private String tokenSeed;
    private AccountInfoEntity accountInfo;

    public AccountInfoEntity getAccount_info() {
        return accountInfo;
    }

    public int getLogin_first() {
        return loginFirst;
    }

    public String getToken_seed() {
        return tokenSeed;
    }

    public void setAccount_info(AccountInfoEntity account_info) {
        this.accountInfo = account_info;
    }

    public void setLogin_first(int login_first) {
        this.loginFirst = login_first;
    }

    public void setToken_seed(String token_seed) {
        this.tokenSeed = token_seed;
    }

}
