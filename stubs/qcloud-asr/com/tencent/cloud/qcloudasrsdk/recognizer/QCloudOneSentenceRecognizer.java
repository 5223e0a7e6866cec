/*
 * Stand-in for Tencent Cloud ASR's QCloudOneSentenceRecognizer (the SDK is only a downloadable AAR, not
 * served). Tencent Cloud can't be reached from here: recognize() answers the callback on the main thread
 * (so a callback set just after the call gets it) with the text of the system property qcloud.asr.result,
 * or, when that is unset, with an exception saying no recognition is available.
 */
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat;

public class QCloudOneSentenceRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private QCloudOneSentenceRecognizerListener callback;

    public QCloudOneSentenceRecognizer(String appId, String secretId, String secretKey) {
    }

    public QCloudOneSentenceRecognizerListener getCallback() {
        return callback;
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(byte[] audio, QCloudAudioFormat format, int frequence) {
        String text = System.getProperty("qcloud.asr.result");
        main.post(() -> {
            if (callback == null) return;
            if (text != null) {
                callback.recognizeResult(this, text, null);
            } else {
                callback.recognizeResult(this, null,
                        new Exception("speech recognition stand-in: qcloud.asr.result is not set"));
            }
        });
    }

    public void stopRecognizeWithRecorder() {
    }

    /** Drops the callback, so a pending answer is not delivered. */
    public void clear() {
        callback = null;
    }
}
