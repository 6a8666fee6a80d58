package com.dalmevio.rentcustomer.im.utils;

import android.util.Log;

import com.dalmevio.rentcustomer.im.service.IMSettingsManager;

/**
 * The IM service's log, under the tag IMTools.APP_NAME. Information is logged once the service
 * has initialized the log; warnings always are.
 */
public class IMLog {

    private static boolean initialized;

    public static void initialize(IMSettingsManager settingsManager) {
        initialized = settingsManager != null;
    }

    public static void i(String message) {
        if (initialized) {
            Log.i(IMTools.APP_NAME, message);
        }
    }

    public static void w(String message) {
        Log.w(IMTools.APP_NAME, message);
    }
}
