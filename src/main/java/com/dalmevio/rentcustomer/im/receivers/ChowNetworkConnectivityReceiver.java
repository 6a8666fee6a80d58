/*
 * Reads the active network on each connectivity broadcast and passes the connected,
 * connectedOrConnecting and networkChanged flags to the service handler. The type name of the last
 * connected network is kept in a static field, so a switch between networks can be told apart from
 * a loss and a return.
 */
package com.dalmevio.rentcustomer.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmevio.rentcustomer.im.service.IMMainService;

/**
 * Tells IMMainService (NETWORK_STATUS_CHANGED) when the network is lost, comes back or changes
 * to another one, so the chat waits for the network or reconnects.
 */
public class ChowNetworkConnectivityReceiver extends BroadcastReceiver {

    /**
     * Updated only while connected, so losing the network keeps the old name: WIFI lost and then
     * WIFI back gives networkChanged false, while WIFI then MOBILE gives true.
     */
    private static String lastActiveNetworkName;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * While the name is null, the first connection reports no change.
     */
    public static void setLastActiveNetworkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        lastActiveNetworkName = info == null ? null : info.getTypeName();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = activeNetwork(context);
        boolean connected = info != null && info.isConnected();
        String name = info == null ? null : info.getTypeName();
        Intent status = new Intent("com.dalmevio.rentcustomer.action.NETWORK_STATUS_CHANGED");
        status.putExtra("connected", connected);
        status.putExtra("connectedOrConnecting", info != null && info.isConnectedOrConnecting());
        status.putExtra("networkChanged", connected && lastActiveNetworkName != null
                && !lastActiveNetworkName.equals(name));
        if (connected) {
            lastActiveNetworkName = name;
        }
        IMMainService.sendToServiceHandler(status);
    }
}
