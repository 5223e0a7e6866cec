/*
 * Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but its
 * classes fail the JVM's bytecode verifier, so it can't run under Robolectric): WeChat's answer to a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
