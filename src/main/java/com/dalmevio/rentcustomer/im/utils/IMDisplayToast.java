package com.dalmevio.rentcustomer.im.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.widget.Toast;

/**
 * Shows an IM message as a toast ("title: text", or the text alone without a title), with the
 * notification sound when asked. Posted to the main thread.
 */
public class IMDisplayToast implements Runnable {

    private final String text;
    private final String title;
    private final Context context;
    private final boolean playSound;

    public IMDisplayToast(String text, String title, Context context, boolean playSound) {
        this.text = text;
        this.title = title;
        this.context = context;
        this.playSound = playSound;
    }

    @Override
    public void run() {
        String message = title == null || title.length() == 0 ? text : title + ": " + text;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (playSound) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
