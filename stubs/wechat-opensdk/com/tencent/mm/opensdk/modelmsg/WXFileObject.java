/*
 * Stand-in for the WeChat open SDK's WXFileObject (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34 is served, but
 * its classes fail the JVM's bytecode verifier, so it can't run under Robolectric): a file to send.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
