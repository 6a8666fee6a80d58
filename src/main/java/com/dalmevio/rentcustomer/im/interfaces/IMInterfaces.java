package com.dalmevio.rentcustomer.im.interfaces;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.util.ServiceUtil;

/**
 * What the rest of the app calls to use the chat.
 */
public class IMInterfaces {

    /**
     * Makes the account the one the chat logs in with, and asks IMMainService to connect.
     */
    public static void login(Context context, String account, String password) {
        IMSettingsManager settingsManager = IMSettingsManager.getSettingsManager(context);
        settingsManager.setUsername(account);
        settingsManager.setPassword(password);
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(context,
                new Intent("com.dalmevio.rentcustomer.action.CONNECT"));
        if (intent != null) {
            context.startService(intent);
        }
    }
}
