/*
 * Builds the PendingIntent that a pushed notice opens, pointing at the main entry screen.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;

/**
 * A pushed (non-chat) notice: opens the main screen.
 */
public class PushMessage {

    public static PendingIntent makeIntent(Context context, String message) {
        Intent intent = new Intent(context, NewMainEntryActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing main screen on the stack instead
        // of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The fixed request code 1 with FLAG_UPDATE_CURRENT makes every call return the same
        // PendingIntent, updated in place.
        return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
