// Stand-in for the old WeChat SDK's WXWebpageObject, written from the app's calls: a shared web
// page; a is its URL (the field the app sets).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    public String a;
}
