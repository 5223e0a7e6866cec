package com.callador.cs.adapter

import android.view.View
import android.widget.EditText
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.utils.LogUtil
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 语音转文字的结果: 成功时文字填入语音条下的输入框并存入记录详情, 失败时提示识别失败
 */
class TransformRecognizerListener(
    private val transformEditText: EditText,
    private val btn: View,
    private val popup: LoadingPopup?,
    private val item: CreateVoiceItem,
) : QCloudOneSentenceRecognizerListener {

    override fun recognizeResult(
        recognizer: QCloudOneSentenceRecognizer?,
        result: String?,
        exception: Exception?
    ) {
        popup?.dismiss()
        if (exception != null || result.isNullOrBlank()) {
            LogUtil.d("语音转文字失败: ${exception?.message}")
            MainScope().launch {
                showRecognizeFailedPopup(btn)
            }
            return
        }
        transformEditText.visibility = View.VISIBLE
        transformEditText.setText(result)
        // 已有文字, 不再提供转换
        btn.isEnabled = false
        MainScope().launch(Dispatchers.IO) {
            updateTransformedContent(item, result)
        }
    }

    override fun didStartRecord() {}

    override fun didStopRecord() {}
}
