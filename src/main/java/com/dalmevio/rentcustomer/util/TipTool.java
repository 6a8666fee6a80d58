/*
 * Shows short feedback toasts centred on screen, but only while this app's package owns the base
 * activity of the top running task, which ActivityManager.getRunningTasks(1) reports. onCreateTip
 * uses a custom layout with a yes or no image and optional text, and onCreateToastDialog shows a
 * plain text toast. Both store their toast in currentToast. Only onCreateToastDialog cancels the
 * previous toast before showing its own. Text longer than 15 characters gets LENGTH_LONG.
 */
package com.dalmevio.rentcustomer.util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.rentcustomer.R;

import java.util.List;

public class TipTool {
    /**
     * Last toast shown by either method; it is read only when onCreateToastDialog cancels it.
     */
    private static Toast currentToast;


    /**
     * Defaults: no text and Status.RIGHT.
     */
    public static void onCreateTip(Context context) {
        onCreateTip(context, null, Status.RIGHT);
    }

    public static void onCreateTip(Context context, Status status) {
        onCreateTip(context, null, status);
    }

    public static void onCreateTip(Context context, String tips) {
        onCreateTip(context, tips, Status.RIGHT);
    }

    public static void onCreateTip(Context context, String tips, Status status) {

        // A null context and a null status both raise this exception before anything is inflated.
        if (context == null || status == null) {
            throw new IllegalArgumentException("Context can't be null.");
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.toast_tips, null);

        ImageView imageView = (ImageView) toastView.findViewById(R.id.toast_tips_image);
        TextView tipsTextView = (TextView) toastView.findViewById(R.id.toast_tips_message);

        // Any status other than WRONG shows the yes image.
        if (status == Status.WRONG) {
            imageView.setImageResource(R.drawable.no);
        } else {
            imageView.setImageResource(R.drawable.yes);
        }
        if (tips == null || "".equals(tips)) {
                tipsTextView.setVisibility(View.GONE);
            } else {
                tipsTextView.setText(tips);
                tipsTextView.setVisibility(View.VISIBLE);
            }
        ActivityManager acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = acm.getRunningTasks(1);

        // When another app's task is in front, the tip is skipped without any notice.
        if (tasks != null && tasks.get(0) != null && context.getPackageName().equals(tasks.get(0).baseActivity.getPackageName())) {
            currentToast = new Toast(context);
            currentToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            if (tips == null || "".equals(tips)) {
                currentToast.setDuration(Toast.LENGTH_SHORT);
            } else {
                // Example: a 15-character tip stays short, while a 16-character tip shows long.
                if (tips.length() > 15) {
                    currentToast.setDuration(Toast.LENGTH_LONG);
                } else {
                    currentToast.setDuration(Toast.LENGTH_SHORT);
                }
            }
            currentToast.setView(toastView);
            currentToast.show();
        }
    }

    /**
     * toastString must not be null, since its length is read to choose the duration.
     */
    public static void onCreateToastDialog(Context context, String toastString) {
        ActivityManager acm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = acm.getRunningTasks(1);

        if (tasks != null && tasks.get(0) != null && context.getPackageName().equals(tasks.get(0).baseActivity.getPackageName())) {
            // Cancelling first keeps toasts from queueing, so rapid calls show only the latest
            // one.
            if (currentToast != null) {
                currentToast.cancel();
            }


            if (toastString.length() > 15) {
                currentToast = Toast.makeText(context, toastString, Toast.LENGTH_LONG);
            } else {
                currentToast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
            }
            currentToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            currentToast.show();

        }
    }

    public enum Status {
        RIGHT, WRONG
    }
}
