/*
 * Stand-in for the WeChat open SDK's IWXAPIEventHandler (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served,
 * but its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): takes WeChat's requests and
 * answers.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
