// Stand-in for the QQ open SDK's callback interface (com.tencent.tauth.IUiListener), not served here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
