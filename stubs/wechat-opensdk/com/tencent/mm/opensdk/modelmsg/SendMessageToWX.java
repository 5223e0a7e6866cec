/*
 * Stand-in for the WeChat open SDK's SendMessageToWX (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served,
 * but its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): a message to send to a chat.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public WXMediaMessage message;
        public int scene;
    }
}
