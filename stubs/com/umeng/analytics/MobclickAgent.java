// Stand-in for the Umeng analytics agent, which is not rebuilt: it only writes what it is told to
// the log, so the screens' calls run.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /**
     * page: the activity or fragment that is shown.
     */
    public void onResume(Object page) {
        Log.d(TAG, "resume " + page.getClass().getSimpleName());
    }

    public void onPause(Object page) {
        Log.d(TAG, "pause " + page.getClass().getSimpleName());
    }
}
