/*
 * Stand-in for the WeChat open SDK's WXMiniProgramObject (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is
 * served, but its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): a mini program page
 * to send.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;
    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;
}
