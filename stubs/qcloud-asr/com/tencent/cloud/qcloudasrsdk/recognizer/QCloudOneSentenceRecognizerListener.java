/*
 * Stand-in for Tencent Cloud ASR's QCloudOneSentenceRecognizerListener (the SDK is only a downloadable AAR,
 * not served): the recognised text, or why there is none.
 */
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudOneSentenceRecognizerListener {
    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception);

    void didStartRecord();

    void didStopRecord();
}
