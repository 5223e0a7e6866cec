/*
 * Stand-in for the QQ open SDK's DefaultUiListener (com.tencent.tauth:qqopensdk is not served): an
 * IUiListener that ignores everything, to override in part.
 */
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
