// Stand-in for the old WeChat SDK's WXAPIFactory (WeChat sharing is a service, not rebuilt),
// written from the app's calls. Whether WeChat is installed and supports the API comes from the
// Java system properties "stubs.wechat.installed" and "stubs.wechat.supported" (both "true" by
// default); sendReq hands over a request that carries a message, when WeChat is there to take it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static final String INSTALLED_SETTING = "stubs.wechat.installed";
    public static final String SUPPORTED_SETTING = "stubs.wechat.supported";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return Boolean.parseBoolean(System.getProperty(INSTALLED_SETTING, "true"));
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return isWXAppInstalled() && Boolean.parseBoolean(System.getProperty(SUPPORTED_SETTING, "true"));
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                return isWXAppSupportAPI() && req != null && req.b != null;
            }
        };
    }
}
