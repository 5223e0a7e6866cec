/*
 * Collects the photos and audio clips attached to the popup's daily record, builds a
 * CirculationDailyRecord with weather, address, tag ids, title and receiver, and submits it
 * through the popup. Media is uploaded first, photos before audio. The final uploadRecordData call
 * happens only when each upload returns as many items as were queued. If there is no media, the
 * record is submitted at once with no loading popup. Every step reads the popup's record, its
 * isPartShare flag, its selected tags and its current WBS, so these must be set before invoke
 * runs.
 */
package com.callador.cs.dialog

import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.nameToAudioPath
import com.callador.cs.utils.nameToPhotoPath
import com.callador.csnet.bean.server.CirculationDailyRecord
import com.callador.csnet.bean.server.RecordParams
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Holds the popup whose record, tags and WBS are read and whose upload methods do the work. A
 * receiveUid of "0" leaves the receiver unset.
 */
internal class SendCirculationBlock(
    private val popup: BottomCirculationPopup,
    private val title: String,
    private val receiveUid: String
) {
    @JvmName("invoke")
    suspend operator fun invoke(scope: CoroutineScope) {
        val photoList = ArrayList<HtPhotoAlbum>()
        // Details of type "1" carry photos. A partial share takes them from the in-memory
        // photoAlbumList. Otherwise the stored photoIds string is parsed and each id is looked up
        // in the database.
        if (popup.isPartShare) {
            popup.record.recordDetails.filter { it.htDailyRecordDetail.type == "1" }.forEach { recordDetailInfo ->
                recordDetailInfo.photoAlbumList.forEach { photoAlbumInfo ->
                    photoList.add(photoAlbumInfo.htPhotoAlbum)
                }
            }
        } else {
            popup.record.recordDetails.filter { it.htDailyRecordDetail.type == "1" }.forEach { recordDetailInfo ->
                AppExt.transString2List(recordDetailInfo.htDailyRecordDetail.photoIds ?: "").forEach {
                    val photoAlbum = htPhotoAlbumDao.getPhotoAlbumById(it)
                    // Ids with no matching row are skipped, so photoCount can be lower than the
                    // number of stored ids.
                    if (photoAlbum != null) {
                        photoList.add(photoAlbum)
                    }
                }
            }
        }
        val audioList = ArrayList<HtAudioUseCase>()
        // Details of type "0" with an audioId carry audio. A clip is kept only if its row exists
        // and its file on disk passes isValidateFile, so a missing file shrinks audioCount instead
        // of failing the upload.
        popup.record.recordDetails.filter { it.htDailyRecordDetail.type == "0" && it.htDailyRecordDetail.audioId != null }.forEach { recordDetailInfo ->
            val htAudioUseCase = htAudioUseCaseDao.getVoById(recordDetailInfo.htDailyRecordDetail.audioId!!)
            if (htAudioUseCase != null) {
                val audioPath = htAudioUseCase.fileName.nameToAudioPath()
                if (File(audioPath).isValidateFile()) {
                    audioList.add(htAudioUseCase)
                }
            }
        }

        val photoCount = photoList.size
        val audioCount = audioList.size

        // The cover is the path of the first photo. It is null when there are no photos or when
        // that photo's fileName is null.
        val cover = if (photoList.isNotEmpty()) {
            photoList[0].fileName?.let { it.nameToPhotoPath() }
        } else {
            null
        }

        val weatherInfo = WaterMarkInfo.getWeatherDescription(popup.record.weather)
        val address = popup.record.address?.address ?: ""

        val fl: MutableList<String> = mutableListOf()
        // A tag without a serverId adds an empty string, so the joined list still has one entry
        // per selected tag.
        popup.currentSelectTagList.forEach { fl.add(it.htTagInfo.serverId?.toString() ?: "") }
        val to = fl.toMutableList()
        val transList2String = AppExt.transList2String(to)

        val circulationRecord = CirculationDailyRecord()
        circulationRecord.weather = weatherInfo ?: ""
        circulationRecord.address = address
        circulationRecord.delFlag = "0"
        circulationRecord.terminalCreateTime = popup.record.record.createTime
        circulationRecord.type = 1
        val workWbsId = popup.currentWbs?.id
        // A missing department id is sent as an empty string.
        val deptId = SPManagerUtils.getDeptId() ?: ""
        val params = RecordParams(null, transList2String, title, deptId, workWbsId, 1, null)
        // "0" means no specific receiver; any other value is set as receiveUserId.
        if (receiveUid != "0") {
            //分享给他人
            params.receiveUserId = receiveUid
        }
        circulationRecord.params = params
        // With no media the record is submitted directly, with null for the loading popup.
        if (photoCount + audioCount <= 0) {
            AppExt.getRecordCirculation(circulationRecord, popup.record, null, null, true, popup.isPartShare).also {
                LogUtil.d("流转 ->  提交")
                popup.uploadRecordData(circulationRecord, null, receiveUid, cover)
            }
        } else {
            // The loading popup is sized to the total media count. Its dismiss callback closes the
            // circulation popup.
            val loadingPop = popup.showCirculationLoadingPop(photoCount + audioCount) {
                popup.dismiss()
            }
            when {
                photoCount > 0 -> {
                    LogUtil.d("流转 -> 照片")
                    val uploadRecordPhoto = popup.uploadRecordPhoto(scope, loadingPop, photoList, 0)
                    // The record is submitted only if every photo uploaded. On a shortfall only a
                    // log line is written and nothing is submitted.
                    if (uploadRecordPhoto.size == photoCount) {
                        when {
                            audioCount <= 0 -> {
                                AppExt.getRecordCirculation(circulationRecord, popup.record, uploadRecordPhoto, null, true, popup.isPartShare).also {
                                    LogUtil.d("流转 -> 照片   -> 提交")
                                    popup.uploadRecordData(it, loadingPop, receiveUid, cover)
                                }
                            }

                            else -> {
                                LogUtil.d("流转 -> 照片 -> 音频 ")
                                // Audio uploaded after photos gets photoCount as its last
                                // argument. For example, with 3 photos and 2 clips the photo
                                // upload gets 0 and this call gets 3.
                                popup.uploadRecordAudio(scope, loadingPop, audioList, photoCount).also {
                                    // As with photos, a short audio result stops submission and is
                                    // only logged.
                                    if (it.size == audioCount) {
                                        AppExt.getRecordCirculation(circulationRecord, popup.record, uploadRecordPhoto, it, true, popup.isPartShare).also {
                                            LogUtil.d("流转 -> 照片 -> 音频  -> 提交")
                                            popup.uploadRecordData(circulationRecord, loadingPop, receiveUid, cover)
                                        }
                                    } else {
                                        LogUtil.d("流转 -> 照片 -> 音频  音频数量:${it.size} 实际照片数量:${audioCount}")
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtil.d("流转 -> 照片数量:${uploadRecordPhoto.size} 实际照片数量:${photoCount}")
                    }
                }

                audioCount > 0 -> {
                    LogUtil.d("流转 ->  音频 ")
                    // Audio-only uploads pass 0, since no photos came before them.
                    popup.uploadRecordAudio(scope, loadingPop, audioList, 0).also {
                        if (it.size == audioCount) {
                            AppExt.getRecordCirculation(circulationRecord, popup.record, null, it, true, popup.isPartShare).also {
                                LogUtil.d("流转 ->  音频  -> 提交")
                                popup.uploadRecordData(circulationRecord, loadingPop, receiveUid, cover)
                            }
                        } else {
                            LogUtil.d("流转 ->  音频  音频数量:${it.size} 实际照片数量:${audioCount}")
                        }
                    }
                }

                else -> {
                    AppExt.getRecordCirculation(circulationRecord, popup.record, null, null, true, popup.isPartShare).also {
                        LogUtil.d("流转 ->  提交")
                        popup.uploadRecordData(circulationRecord, loadingPop, receiveUid, cover)
                    }
                }
            }
        }
    }
}
