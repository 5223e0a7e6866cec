/*
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth:qqopensdk is not served): how a QQ request
 * ended.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
