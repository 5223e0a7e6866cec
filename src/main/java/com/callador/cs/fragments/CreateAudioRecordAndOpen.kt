/*
 * Creates a daily record from an audio file at the given path with the given duration, then opens
 * the record page for it. Thread names are logged before and after creation.
 */
package com.callador.cs.fragments

import com.callador.cs.ktext.createAudioDailyRecord
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import java.io.File

suspend fun DailyRecordsFragment.createAudioRecordAndOpen(
    lifecycleScope: CoroutineScope,
    path: String,
    duration: Int,
) {
    LogUtil.d("457 当前线程:${Thread.currentThread().name}")
    val audioFile = File(path)
    val newRecord = createAudioDailyRecord(lifecycleScope, audioFile, 0, duration)
    LogUtil.d("当前创建的语音数据 需要跳转到日常记录页 $newRecord")
    LogUtil.d("461 当前线程:${Thread.currentThread().name}")
    // The first value of the pair returned by createAudioDailyRecord is the record that gets
    // opened.
    openCreateRecordPage(newRecord.first)
}
