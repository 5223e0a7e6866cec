/*
 * Deletes the voice of one record detail once the user confirms. On an IO coroutine it removes the
 * audio file, soft-deletes the audio-use row, unlinks the audio, and flags the detail deleted when
 * it has no text, while a detail with text keeps it. It then touches the parent record's update
 * time, saves the detail, refreshes the page list and passes the outcome to handleDeleteConfirm on
 * the main thread. Cancel does nothing.
 */
package com.callador.cs.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.callador.cs.adapter.CreateVoiceItem
import com.callador.cs.db.csDb
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.dialog.CommonConfirmCancelDialog
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.RecordManager
import com.callador.cs.utils.nameToAudioPath
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteRecordConfirmListener(
    private val item: CreateVoiceItem,
    private val activity: CreateRecordActivity,
    private val position: Int,
    private val fastAdapter: FastAdapter<CreateVoiceItem>,
) : CommonConfirmCancelDialog.OnConfirmCancelListener {
    override fun onCancel() {}

    override fun onConfirm(value: Any?) {
        // Without an audio id there is nothing to delete, so confirming does nothing at all.
        val audioId = item.item.htDailyRecordDetail.audioId ?: return
        csDb.runInTransaction {
            //真实删除本地语音
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val voiceFilePath = RecordManager.getRecordVoiceName(item.item.htDailyRecordDetail)?.nameToAudioPath()
                FileUtils.delete(voiceFilePath)
                //逻辑删除当前记录对应的这条语音使用记录
                htAudioUseCaseDao.getVoById(audioId)
                    ?.apply {
                        // Soft delete: the row stays in the table with delFlag set and a fresh
                        // update time.
                        delFlag = true
                        lastUpdateTime = System.currentTimeMillis()
                        htAudioUseCaseDao.update(this)
                        LogUtil.d("删除语音时  逻辑删除语音使用记录")
                    }
                //删除语音时，必须先解除语音和当前日常记录详情的关联关系
                item.item.htDailyRecordDetail.audioId = null
                item.item.htDailyRecordDetail.lastUpdateTime = System.currentTimeMillis()
                //删除语音时，如果没有翻译的源文案，则删除整条记录详情；
                //否则保留文案，删除语音
                val tag: Boolean = item.item.htDailyRecordDetail.content.isNullOrBlank()
                // Example: content null or "  " gives tag true, so the detail itself is dropped;
                // content "hello" gives false, so only the voice goes.
                if (tag) {
                    // A detail with an empty id only loses its audio link and is not flagged
                    // deleted.
                    if (item.item.htDailyRecordDetail.id.isNotEmpty()) {
                        LogUtil.d("删除语音时  删除日常记录详情")
                        item.item.htDailyRecordDetail.delFlag = true
                    }
                } else {
                    // Clears audioId on any detail in the view model's current record whose id
                    // matches, so that copy also shows no voice.
                    activity.recordViewModel.recordLiveData.value?.run {
                        this.recordDetails?.forEach { recordDetail ->
                            if (recordDetail.htDailyRecordDetail.id == item.item.htDailyRecordDetail.id) {
                                LogUtil.d("删除语音数据时 只删语音 保留翻译的文案 :${recordDetail.htDailyRecordDetail.id}")
                                recordDetail.htDailyRecordDetail.audioId = null
                            }
                        }
                    }
                }
                //先修改日常记录更新时间
                htDailyRecordDao.getHtDailyRecordById(item.item.htDailyRecordDetail.dailyRecordId)?.apply {
                    lastUpdateTime = System.currentTimeMillis()
                    htDailyRecordDao.update(this)
                }
                htDailyRecordDetailDao.update(item.item.htDailyRecordDetail)
                AppExt.updateRecordPageList()
                launch(Dispatchers.Main) {
                    // Wrapped in a BooleanRef, tag tells handleDeleteConfirm on the main thread
                    // whether the whole detail or just its voice was removed.
                    handleDeleteConfirm(kotlin.jvm.internal.Ref.BooleanRef().apply { element = tag }, activity, position, fastAdapter)
                }
                activity.showTips()
            }
        }
    }

}
