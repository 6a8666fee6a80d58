package com.dalmevio.rentcustomer.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.im.service.IMMainService;
import com.dalmevio.rentcustomer.im.utils.IMLog;

/**
 * When the device runs low on storage, the chat goes offline so that no more messages are
 * written to the local store.
 */
public class ChowStorageLowReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IMLog.w("Device storage low, disconnecting the chat");
        IMMainService.sendToServiceHandler(new Intent("com.dalmevio.rentcustomer.action.DISCONNECT"));
    }
}
