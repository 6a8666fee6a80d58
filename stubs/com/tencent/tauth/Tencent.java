// Stand-in for the Tencent (QQ) SDK's Tencent entry point (a share service, not rebuilt), written
// from the app's calls. It accepts the share the app builds and answers the listener on the main
// looper as the Java system property "stubs.share.result" says: "success" (the default),
// "cancel", or "error".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final String SETTING = "stubs.share.result";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    /** The stand-in starts no QQ activity, so no result comes back through here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String result = System.getProperty(SETTING, "success");
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("error".equals(result)) {
                    listener.onError(new UiError("share failed"));
                } else {
                    listener.onComplete(params);
                }
            }
        });
    }
}
