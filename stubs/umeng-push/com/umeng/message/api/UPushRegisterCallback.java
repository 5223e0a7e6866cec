/*
 * Stand-in for Umeng push's UPushRegisterCallback (only push 6.0.1 is served, without it): the answer to
 * PushAgent.register.
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
