// Stand-in for the Tencent (QQ) SDK's UiError, written from the app's calls: b is the error's
// message, the field the app reads.
package com.tencent.tauth;

public class UiError {
    public final String b;

    public UiError(String message) {
        b = message;
    }
}
