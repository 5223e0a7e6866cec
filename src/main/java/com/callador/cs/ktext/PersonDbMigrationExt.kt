/*
 * Converts a detail row from the old database into the new detail entity, and returns it to the
 * suspended caller through a continuation resumed from a new coroutine on the IO dispatcher. The
 * new row gets the current clock as both its create and update time, and the current uid as its
 * creator. When the detail has type "0" and its fileUrl names a file that passes isValidateFile,
 * an HtAudioUseCase is built from that file's name, size and measured duration. That audio row is
 * stored through htAudioUseCaseDao, and its fresh id is set as the detail's audioId before the
 * detail is handed back.
 */
package com.callador.cs.ktext

import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.dbold.entity.HtDailyRecordDetailOld
import com.callador.cs.utils.AudioControl
import com.callador.cs.utils.UuidExt

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PersonDbMigrationExt {

    /**
     * 旧库日报详情转换为新库实体，语音类型时同时写入音频记录
     */
    suspend fun HtDailyRecordDetailOld.toNewDb(): HtDailyRecordDetail = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            // The receiver is captured here because inside the launch lambda a bare this refers to
            // the CoroutineScope, not to the old detail.
            val old = this@toNewDb
            // One reading of the clock is shared by both timestamps of the detail and of the audio
            // row, so all four values are equal.
            val currentTimeMillis: Long = System.currentTimeMillis()
            val uid = AppExt.currentUid
            var new = HtDailyRecordDetail(
                old.id,
                null,
                old.dailyRecordId,
                old.sort,
                old.type,
                old.content,
                old.photoIds,
                createTime = currentTimeMillis,
                lastUpdateTime = currentTimeMillis,
                createBy = uid
            )
            // The null-or-empty check runs before any File is built, so the ?: "" fallbacks below
            // only satisfy the nullable type.
            if(new.type == "0"
                && old.fileUrl.isNullOrEmpty().not()
                && File(old.fileUrl?:"").isValidateFile()
            ) {
                //获取时长
                val duration = AudioControl.getMediaTime(File(old.fileUrl?:""))
                // A new UUID is minted for every migrated voice detail, so migrating the same old
                // row twice stores two audio rows.
                val audioId = UuidExt.getUUID()
                val audioFile = File(old.fileUrl?:"")
                val audio = HtAudioUseCase(
                    audioId,
                    fileName = audioFile.name,
                    fileSize = audioFile.length(),
                    fileDuration = duration,
                    createBy = AppExt.currentUid,
                    lastUpdateTime = currentTimeMillis,
                    createTime = currentTimeMillis,
                )
                // Only the audio row is written by this function; the detail is returned unsaved,
                // carrying the link to the audio id.
                new.audioId = audioId
                htAudioUseCaseDao.add(audio)
            }

            // The resume comes after the dao add call returns, so the caller only resumes once the
            // audio row has been written.
            continuation.resume(new)
        }
    }
}
