/*
 * Binds one daily-record detail to a list row that can show an audio clip, editable text, or both.
 * bindView checks for a playable file and an audioId to decide which parts are visible. Text edits
 * are written back to the detail row and the parent record's last-update time on the IO
 * dispatcher. The convert button sends the clip to the Tencent one-sentence recognizer and hands
 * the result to TransformRecognizerListener. Unbinding or detaching the row stops recognition and
 * playback.
 */
package com.callador.cs.adapter

import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.internal.TextWatcherAdapter
import com.callador.cs.databinding.CreateVoiceItemBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ui.isNetOk
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.DialogUtils
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.nameToAudioPath
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.DailyRecordEditText
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateVoiceItem(var item: DailyRecordDetail) :
    AbstractBindingItem<CreateVoiceItemBinding>() {

    /**
     * The view type is parsed from the detail's type string, and non-numeric text falls back to 0,
     * e.g. "3" gives 3 and "a" gives 0.
     */
    override val type: Int
        get() = item.htDailyRecordDetail.type.toIntOrNull() ?: 0
    /**
     * Holds the binding built by createBinding.
     */
    private var binding: CreateVoiceItemBinding? = null
    /**
     * Playback controller, stopped by stopAudio, unbindView, detachFromWindow and
     * playStatusObserver.
     */
    internal var audioControl: AudioControl? = null
    /**
     * Built fresh by each transformWithOne call and released by stopTransform.
     */
    internal var recognizer: QCloudOneSentenceRecognizer? = null

    /**
     * Volatile, so a write from one thread is seen by reads on other threads.
     */
    @Volatile
    var hasWrapKey = false

    /**
     * Points at etTransform of the most recently bound view.
     */
    var editText: DailyRecordEditText? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CreateVoiceItemBinding {
        binding = CreateVoiceItemBinding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun bindView(binding: CreateVoiceItemBinding, payloads: List<Any>) {
        this.editText = binding.etTransform
        this.editText?.apply {
            this.htDailyRecordDetail = item.htDailyRecordDetail
        }
        MainScope().launch(Dispatchers.Main) {
            // Falls back to an empty path when the detail has no recorded voice name, so the file
            // check below treats the audio as absent.
            val audioFile = RecordManager.getRecordVoiceName(item.htDailyRecordDetail)?.let {
                it.nameToAudioPath()
            } ?: ""
            val audioFileReal = File(audioFile)
            var isExist = audioFileReal.isValidateFile()
            val voiceId = item.htDailyRecordDetail.audioId
            // A blank audioId counts as no audio even if a file exists at the path.
            if (voiceId.isNullOrBlank()) {
                isExist = false
            }
            val hasContent = !item.htDailyRecordDetail.content.isNullOrBlank()
            // Conversion is allowed only when there is audio and no text yet, e.g. audio with
            // content "" enables the button and content "hi" disables it.
            binding.ivToTxt.isEnabled = isExist && !hasContent
            // With neither audio nor text, the whole row is hidden.
            if (!isExist && !hasContent) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                if (isExist) {
                    binding.clAudio.visibility = View.VISIBLE
                    MainScope().launch {
                        voiceWaveAnimation(btn = binding, item = this@CreateVoiceItem, audioFileReal, isExist)
                    }
                    binding.ivToTxt.setOnEffectiveClickListener {
                        transformWithOne(
                            audioFile = audioFileReal,
                            transformEditText = binding.etTransform,
                            btn = it
                        )
                    }
                } else {
                    binding.clAudio.visibility = View.GONE
                }
                if (hasContent) {
                    binding.etTransform.visibility = View.VISIBLE
                    binding.etTransform.setText(item.htDailyRecordDetail.content ?: "")
                } else {
                    binding.etTransform.visibility = View.GONE
                }
            }
        }
        //####### 文本输入框 处理 #########
        binding.etTransform.addTextChangedListener(textWatcher)
        // Broadcasts focus changes with the parent record id and the detail id, so a receiver can
        // tell which child's cursor changed.
        binding.etTransform.setOnFocusChangeListener { view, hasFocus ->
            LocalBroadcastUtil.sendLocalBroadcast(Intent("update_daily_record_edittext_cursor").apply {
                putExtra("parentId", item.htDailyRecordDetail.dailyRecordId)
                putExtra("childId", item.htDailyRecordDetail.id)
                putExtra("hasFocus", hasFocus)
            })

        }
    }

    //文本输入框 的处理器
    private val textWatcher = object : TextWatcherAdapter() {
        // Content is set on the calling thread first, so the in-memory detail has the new text
        // before the IO write runs.
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            item.htDailyRecordDetail.content = text
            MainScope().launch(Dispatchers.IO) {
                item.htDailyRecordDetail.content = text
                item.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
                var needDeleteVoice = false
                // Empty text on a detail without an audioId marks the detail deleted and flags
                // that a delete broadcast is needed.
                if (item.htDailyRecordDetail.content?.isEmpty() == true) {
                    if (item.htDailyRecordDetail.audioId == null) {//自己作为完全独立的文字内容
                        item.htDailyRecordDetail.delFlag = true
                        needDeleteVoice = true
                    }
                }

                val updateDetailRow =
                    htDailyRecordDetailDao.update(item.htDailyRecordDetail)
                // If no row was updated, the coroutine stops here, so the parent record is never
                // touched for an unsaved edit.
                if (updateDetailRow > 0) {
                    LogUtil.d(
                        "语音 输入的字符串文本 自动更新成功:${item.htDailyRecordDetail.id} $text"
                    )
                } else {
                    LogUtil.d(
                        "语音 输入的字符串文本 自动保存失败:${item.htDailyRecordDetail.id} $text"
                    )
                    return@launch
                }
                AppExt.updateRecordPageList()

                val row =
                    htDailyRecordDao.getHtDailyRecordById(item.htDailyRecordDetail.dailyRecordId)
                // If the parent record is missing, only the detail update applies.
                if (row == null) {
                    return@launch
                }

                // Bumps the parent's last-update time. On success the list refreshes again, and a
                // deleted text-only detail is broadcast with this item's identifier and the record
                // id.
                val parentRow = htDailyRecordDao.updateLastTime(row.id, System.currentTimeMillis())
                if (parentRow > 0) {
                    AppExt.updateRecordPageList()
                    LogUtil.d("语音 文本变化 更新日常记录的修改时间 成功")
                    if (needDeleteVoice) {
                        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_record_delete_voice").apply {
                            putExtra("identifier", identifier)
                            putExtra("recordId", this@CreateVoiceItem.item.htDailyRecordDetail.dailyRecordId)
                        })
                    }

                } else {
                    LogUtil.d("语音 文本变化 更新日常记录的修改时间 失败")
                    return@launch
                }

            }

        }
    }

    /**
     * Checks the network on the IO dispatcher and shows a toast and returns when offline, before
     * any popup or recognizer is created.
     */
    internal fun transformWithOne(audioFile: File, transformEditText: EditText, btn: View) {
        MainScope().launch {
            val isOnline = withContext(Dispatchers.IO) {
                isNetOk()
            }
            if (!isOnline) {
                ToastUtils.showLong("网络未连接，无法转译")
                return@launch
            }
            val popup =
                DialogUtils.showLoadingStatus(transformEditText.context, 0, "语音转文字中")
            // Each call builds a new recognizer, replacing any earlier reference.
            recognizer = QCloudOneSentenceRecognizer(
                "YOUR_APP_ID",
                "YOUR_SECRET_ID",
                "YOUR_SECRET_KEY"
            )
            val bytes = audioFile.readBytes()
            val audioFileName = FileUtils.getFileName(audioFile)
            // The format comes from the file name: any case-insensitive ".mp3" gives MP3, e.g.
            // "clip.MP3", and any other name gives WAV. The sample rate is always 16k.
            val isAudioMp3 = audioFileName.contains(".mp3", ignoreCase = true)
            recognizer?.recognize(
                bytes,
                if (isAudioMp3) QCloudAudioFormat.QCloudAudioFormatMp3 else QCloudAudioFormat.QCloudAudioFormatWav,
                QCloudAudioFrequence.QCloudAudioFrequence16k.frequence
            )
            // Results go to TransformRecognizerListener along with the edit text, the button, the
            // loading popup and this item.
            recognizer?.callback = TransformRecognizerListener(
                transformEditText,
                btn,
                popup,
                this@CreateVoiceItem
            )
        }
    }

    /**
     * Stops and clears the recognizer and drops the reference. Exceptions are only printed, so
     * unbind and detach continue.
     */
    private fun stopTransform() {
        try {
            recognizer?.stopRecognizeWithRecorder()
            recognizer?.clear()
            recognizer = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun stopAudio() {
        audioControl?.stopAudio()
    }

    /**
     * Removing the watcher keeps a recycled view's edits from being written into this item's
     * detail.
     */
    override fun unbindView(binding: CreateVoiceItemBinding) {
        super.unbindView(binding)
        stopTransform()
        audioControl?.stopAudio()
        binding.ivVoiceWave.cancelAnimation()
        binding.ivPlay.isSelected = false
        binding.etTransform?.removeTextChangedListener(textWatcher)
    }

    /**
     * Same teardown as unbindView, except the text watcher stays attached.
     */
    override fun detachFromWindow(binding: CreateVoiceItemBinding) {
        super.detachFromWindow(binding)
        stopTransform()
        audioControl?.stopAudio()
        binding.ivVoiceWave.cancelAnimation()
        binding.ivPlay.isSelected = false
    }

    /**
     * A non-blank path that differs from the current audio file is ignored. A blank path or the
     * matching path stops playback.
     */
    private val playStatusObserver = Observer<String> {
        if (!it.isNullOrBlank() && it != audioControl?.file?.path) {
            return@Observer
        }
        audioControl?.stopAudio()
    }

}
