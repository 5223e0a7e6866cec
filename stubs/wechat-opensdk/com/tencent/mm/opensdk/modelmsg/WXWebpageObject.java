/*
 * Stand-in for the WeChat open SDK's WXWebpageObject (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served,
 * but its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): a web page to send.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
