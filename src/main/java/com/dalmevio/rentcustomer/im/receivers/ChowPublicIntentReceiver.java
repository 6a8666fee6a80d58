/*
 * Registers itself for the login alarm, and a ChowNetworkConnectivityReceiver for connectivity
 * broadcasts, on the service's context. Both receivers and that context stay in static fields
 * until onServiceStop unregisters them. On the alarm it sends CONNECT to the service handler only
 * when the chat is not connected.
 */
package com.dalmevio.rentcustomer.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dalmevio.rentcustomer.im.service.IMMainService;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;

/**
 * Registered while IMMainService runs: the service's login alarm reconnects a chat that is not
 * online, and network changes go to ChowNetworkConnectivityReceiver.
 */
public class ChowPublicIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_LOGIN_ALARM = "com.dalmevio.chow.action.LOGIN_ALARM";

    private static Context context;
    private static ChowPublicIntentReceiver receiver;
    private static ChowNetworkConnectivityReceiver networkReceiver;

    public static synchronized void initReceiver(Context serviceContext) {
        // A second call while registered is ignored, so neither receiver is registered twice.
        if (receiver != null) {
            return;
        }
        context = serviceContext;
        receiver = new ChowPublicIntentReceiver();
        context.registerReceiver(receiver, new IntentFilter(ACTION_LOGIN_ALARM));
        networkReceiver = new ChowNetworkConnectivityReceiver();
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void onServiceStop() {
        if (receiver == null) {
            return;
        }
        // The context saved at registration is used, since unregistering goes through the context
        // that registered.
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(networkReceiver);
        // Clearing the fields lets a later initReceiver register again.
        receiver = null;
        networkReceiver = null;
        context = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_LOGIN_ALARM.equals(intent.getAction()) && !XmppBuddies.isConnected()) {
            IMMainService.sendToServiceHandler(new Intent("com.dalmevio.rentcustomer.action.CONNECT"));
        }
    }
}
