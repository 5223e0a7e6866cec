/*
 * Stand-in for the WeChat open SDK's WXMediaMessage (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but
 * its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): a message with its content
 * object.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content of a message: a file, an image, a web page or a mini program. */
    public interface IMediaObject {
    }
}
