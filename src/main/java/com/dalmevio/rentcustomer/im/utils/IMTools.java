package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dalmevio.rentcustomer.im.service.IMSettingsManager;

import java.util.Locale;

public class IMTools {

    /**
     * Prefix of the IM service's thread and wake lock names, and the tag of its log.
     */
    public static final String APP_NAME = "RentCustomerIM";

    /**
     * Makes the service's resources follow the device language, so its notifications and toasts
     * read like the app. The settings hold no language of their own.
     */
    public static void setLocale(IMSettingsManager settingsManager, Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = Locale.getDefault();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
