package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity of the device. Needs the ACCESS_NETWORK_STATE permission.
 */
public class NetWorkUtil {

    private final ConnectivityManager connectivityManager;

    public NetWorkUtil(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Whether some network is connected now.
     */
    public boolean isNetConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
