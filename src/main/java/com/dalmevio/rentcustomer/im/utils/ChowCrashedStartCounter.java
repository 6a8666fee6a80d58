package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;

/**
 * Logs each time the IM service was restarted after its process died.
 */
public class ChowCrashedStartCounter {

    private static final ChowCrashedStartCounter instance = new ChowCrashedStartCounter();

    public static ChowCrashedStartCounter getInstance(Context context) {
        return instance;
    }

    public void count() {
        IMLog.w("service restarted after a crash");
    }
}
