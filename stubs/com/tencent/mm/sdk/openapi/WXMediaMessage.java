// Stand-in for the old WeChat SDK's WXMediaMessage, written from the app's calls, with the fields
// the app sets: b the title, c the description, d the thumbnail bytes, e the shared object.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String b;
    public String c;
    public byte[] d;
    public WXWebpageObject e;

    public WXMediaMessage(WXWebpageObject object) {
        e = object;
    }
}
