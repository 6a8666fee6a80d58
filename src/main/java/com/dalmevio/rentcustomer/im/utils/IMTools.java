package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;

import com.dalmevio.rentcustomer.im.service.IMSettingsManager;

public class IMTools {

    /**
     * Prefix of the IM service's thread and wake lock names, and the tag of its log.
     */
    public static final String APP_NAME = "RentCustomerIM";

    /**
     * The settings hold no language of their own, so the service keeps the device's: nothing to do.
     */
    public static void setLocale(IMSettingsManager settingsManager, Context context) {
    }
}
