/*
 * Stand-in for Tencent Cloud ASR's QCloudAudioFormat (the SDK is only a downloadable AAR, not served): the
 * format of the audio sent.
 */
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudAudioFormat {
    QCloudAudioFormatWav,
    QCloudAudioFormatMp3
}
