// Stand-in for the old WeChat SDK's SendMessageToWX, written from the app's calls: Req carries a
// the transaction id, b the message and c the scene (0 chat, 1 timeline).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req {
        public String a;
        public WXMediaMessage b;
        public int c;
    }
}
