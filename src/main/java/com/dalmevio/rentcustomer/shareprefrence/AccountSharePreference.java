package com.dalmevio.rentcustomer.shareprefrence;

import de.devland.esperandro.annotations.SharedPreferences;

/**
 * The signed-in account: API token, profile, and the IM credentials (the account's own, the
 * anonymous one handed out before login, and whichever of the two is current).
 */
@SharedPreferences(name = "account")
public interface AccountSharePreference {

    String token();

    void token(String token);

    String account();

    void account(String account);

    String user_name();

    void user_name(String userName);

    String user_gender();

    void user_gender(String userGender);

    String user_avatar();

    void user_avatar(String userAvatar);

    void updateAvatar(boolean updateAvatar);

    String IMAccount();

    void IMAccount(String imAccount);

    String IMPass();

    void IMPass(String imPass);

    String IMCurrentAccount();

    void IMCurrentAccount(String imCurrentAccount);

    String IMCurrentPass();

    void IMCurrentPass(String imCurrentPass);

    String IMAnonymousAccount();

    void IMAnonymousAccount(String imAnonymousAccount);

    String IMAnonymousPass();

    void IMAnonymousPass(String imAnonymousPass);
}
