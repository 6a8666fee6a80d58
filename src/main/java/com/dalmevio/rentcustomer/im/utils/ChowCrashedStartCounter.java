package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the times the IM service was restarted after its process died, in the app's
 * preferences, and logs each one.
 */
public class ChowCrashedStartCounter {

    private static final String PREFS_FILE = "im_crashed_start";
    private static final String KEY_COUNT = "count";

    private static ChowCrashedStartCounter instance;

    private final SharedPreferences preferences;

    private ChowCrashedStartCounter(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized ChowCrashedStartCounter getInstance(Context context) {
        if (instance == null) {
            instance = new ChowCrashedStartCounter(context);
        }
        return instance;
    }

    public synchronized void count() {
        int count = preferences.getInt(KEY_COUNT, 0) + 1;
        preferences.edit().putInt(KEY_COUNT, count).apply();
        IMLog.w("service restarted after a crash, " + count + " time(s) in all");
    }
}
