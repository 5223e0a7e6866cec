/*
 * Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but its
 * classes fail the JVM's bytecode verifier, so it can't run under Robolectric): the app's handle on WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();
}
