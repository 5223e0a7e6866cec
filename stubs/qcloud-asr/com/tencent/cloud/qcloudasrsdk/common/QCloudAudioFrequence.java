/*
 * Stand-in for Tencent Cloud ASR's QCloudAudioFrequence (the SDK is only a downloadable AAR, not served):
 * the sample rate of the audio sent.
 */
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudAudioFrequence {
    QCloudAudioFrequence16k(16000);

    private final int frequence;

    QCloudAudioFrequence(int frequence) {
        this.frequence = frequence;
    }

    public int getFrequence() {
        return frequence;
    }
}
