// Stand-in for the Sina Weibo SDK's WeiboAuth (a sign-in service, not rebuilt), written from the
// app's calls. It accepts the authorization request and answers the listener on the main looper
// as the Java system property "stubs.share.result" says: "success" (the default) completes with a
// new token valid for a day, "cancel" cancels, "error" reports a WeiboException.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import java.util.UUID;

public class WeiboAuth {
    public static final String SETTING = "stubs.share.result";

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }

    public void anthorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String result = System.getProperty(SETTING, "success");
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("error".equals(result)) {
                    listener.onWeiboException(new WeiboException("authorization failed"));
                } else {
                    Bundle values = new Bundle();
                    values.putString("access_token", UUID.randomUUID().toString());
                    values.putString("expires_in", "86400");
                    listener.onComplete(values);
                }
            }
        });
    }
}
