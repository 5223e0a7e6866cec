/*
 * Stand-in for the WeChat open SDK's WXImageObject (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but
 * its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): an image to send, as bytes or a
 * path.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;
}
