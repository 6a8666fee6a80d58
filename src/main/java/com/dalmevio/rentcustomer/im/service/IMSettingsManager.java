/*
 * Reads and writes the chat settings kept in one private SharedPreferences file: the account name
 * and password that the setters store, and the server host, port and domain. The server values
 * fall back to the app's resources when no preference is stored. One shared instance is built on
 * first request from the application context, so every caller reads the same file.
 */
package com.dalmevio.rentcustomer.im.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmevio.rentcustomer.R;

/**
 * The chat settings: the IM account to log in with, the XMPP server (preferences "xmpp_host",
 * "xmpp_port" and "xmpp_domain", by default the values in res/values/im_xmpp.xml) and the other
 * numbers the service reads, such as the quiet time.
 */
public class IMSettingsManager {

    private static final String PREFERENCES_NAME = "im_settings";

    /**
     * The one instance that getSettingsManager hands out, built lazily under the class lock.
     */
    private static IMSettingsManager settingsManager;

    private final Context context;
    private final SharedPreferences preferences;

    /**
     * Package-private, so code in this package can open the settings over another preferences file
     * name.
     */
    IMSettingsManager(Context context, String preferencesName) {
        this.context = context;
        this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static synchronized IMSettingsManager getSettingsManager(Context context) {
        if (settingsManager == null) {
            // The application context is kept instead of the caller's, so the long-lived singleton
            // holds no activity.
            settingsManager = new IMSettingsManager(context.getApplicationContext(), PREFERENCES_NAME);
        }
        return settingsManager;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getUsername() {
        // A missing account reads as "", which IMXmppManager.connect treats as having no account
        // to log in with.
        return preferences.getString("username", "");
    }

    public void setUsername(String username) {
        // commit writes synchronously, so the value is stored before this method returns.
        preferences.edit().putString("username", username).commit();
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }

    public void setPassword(String password) {
        preferences.edit().putString("password", password).commit();
    }

    public String getHost() {
        // A stored "xmpp_host" wins over the resource default; no method of this class writes the
        // three server keys.
        return preferences.getString("xmpp_host", context.getString(R.string.im_xmpp_host));
    }

    public int getPort() {
        return preferences.getInt("xmpp_port", context.getResources().getInteger(R.integer.im_xmpp_port));
    }

    public String getServiceName() {
        return preferences.getString("xmpp_domain", context.getString(R.string.im_xmpp_domain));
    }
}
