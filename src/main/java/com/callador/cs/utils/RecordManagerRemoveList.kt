/*
 * Soft-deletes a batch of daily records. For each record, it walks the record's details and marks
 * the linked photo-use rows (looked up with place type "1") and audio-use rows as deleted, with a
 * fresh timestamp. Each photo use whose update changes a row also loses its tag and storey
 * attachments. The record itself is then flagged as deleted. Afterwards it sends a broadcast
 * listing all record ids, plus one for photo uses and one for audio uses, each only when at least
 * one matching update changed a row.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.ids2List
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

internal suspend fun CoroutineScope.removeListRecords(list : List<DailyRecord>){
    var ifNeedDeletePhotoUse = false
    var ifNeedDeleteAudioUse = false
    list.forEach { dailyRecord ->
        dailyRecord.recordDetails.forEach {
            // A null or empty photoIds string skips the photo step for this detail, and a null id
            // list from ids2List does the same.
            it.htDailyRecordDetail.photoIds?.takeIf { return@takeIf it.isNotEmpty() }?.let {
                it.ids2List()?.forEach {
                    val hpuc = htPhotoUseCaseDao.getPhotoByPidPlaceType(it, dailyRecord.record.id, "1")
                    hpuc?.apply {
                        delFlag = true
                        lastUpdateTime = System.currentTimeMillis()
                    }?.let { photoUse ->
                        htPhotoUseCaseDao.update(photoUse).takeIf { it > 0 }?.let {
                            //删除检测项图片标签和inbuild风格图片标签
                            TagManager.deleteTagUseByPhotoAttach(this, photoUse.photoId, photoUse.usePlaceId, "1")
                            StoreyManager.deletePhotoUseForStoreyAttach(this, photoUse.photoId, photoUse.usePlaceId, "1")
                            // This is set only after a positive update count, so the photo
                            // broadcast fires only if a row really changed.
                            ifNeedDeletePhotoUse = true
                        }
                    }
                }
            }
            it.htDailyRecordDetail.audioId?.let {
                // The audio use is found by the audio id alone, with no record id or place type.
                val hauc = htAudioUseCaseDao.getVoById(it)
                hauc?.apply {
                    delFlag = true
                    lastUpdateTime = System.currentTimeMillis()
                }?.let {
                    htAudioUseCaseDao.update(it).takeIf { it > 0 }?.let {
                        ifNeedDeleteAudioUse = true
                    }
                }
            }
        }
        // The record is flagged whether or not any of its detail updates succeeded.
        dailyRecord.record.delFlag = true
        dailyRecord.record.lastUpdateTime = System.currentTimeMillis()
        htDailyRecordDao.update(dailyRecord.record)
    }
    // Sent once after every record is handled, not once per record, with the records' ids.
    LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_delete_record").putStringArrayListExtra("dailyRecordIds", ArrayList(list.map { it.record.id })))
    if (ifNeedDeletePhotoUse){
        LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_delete_record_photo_use"))
    }
    if (ifNeedDeleteAudioUse){
        LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_delete_record_audio_use"))
    }
}
