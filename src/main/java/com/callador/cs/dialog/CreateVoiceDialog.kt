package com.callador.cs.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 录音弹窗：打开即开始录音，按完成后广播 voice_dialog_complete（type 为 pageType，path 为录音文件，duration 为秒数），
 * 取消或直接关闭则删掉录音
 */
class CreateVoiceDialog : DialogFragment() {
    private var pageType = 0
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var startTime = 0L

    /**
     * 0 日常记录列表，1 创建记录，3 流转
     */
    fun setPageType(type: Int) {
        pageType = type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("录音中")
            .setMessage("00:00")
            .setPositiveButton("完成") { _, _ -> finishRecord() }
            .setNegativeButton("取消", null)
            .create()
        startRecord()
        lifecycleScope.launch {
            while (isActive && recorder != null) {
                val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000
                dialog.setMessage(String.format("%02d:%02d", seconds / 60, seconds % 60))
                delay(1000)
            }
        }
        return dialog
    }

    private fun startRecord() {
        val file = CsFileStorePath.createMp3File() ?: return
        try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(requireContext()) else MediaRecorder()).also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            audioFile = file
            startTime = SystemClock.elapsedRealtime()
        } catch (e: Exception) {
            LogUtil.d("录音启动失败 ${e.message}")
            ToastUtils.showShort("录音失败")
            recorder?.release()
            recorder = null
            file.delete()
        }
    }

    /**
     * 停止录音，正在录时返回 true
     */
    private fun stopRecord(): Boolean {
        val r = recorder ?: return false
        recorder = null
        runCatching { r.stop() }
        r.release()
        return true
    }

    private fun finishRecord() {
        val file = audioFile ?: return
        val duration = ((SystemClock.elapsedRealtime() - startTime + 500) / 1000).toInt()
        if (!stopRecord()) return
        LocalBroadcastUtil.sendLocalBroadcast(Intent("voice_dialog_complete").apply {
            putExtra("type", pageType)
            putExtra("path", file.absolutePath)
            putExtra("duration", duration)
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 没有按完成就关闭：丢掉录音
        if (stopRecord()) audioFile?.delete()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) = CreateVoiceDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}
