// Stand-in for the Tencent (QQ) SDK's IUiListener, written from the app's calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
