/*
 * Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but its
 * classes fail the JVM's bytecode verifier, so it can't run under Robolectric): a request to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
