/*
 * Notification listener service whose posted and removed callbacks are empty, so it receives
 * notification events without acting on them; onCreate only calls the base service.
 */
package com.dalmevio.rentcustomer.ui.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class CheckNotificationListener extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {

    }

}
