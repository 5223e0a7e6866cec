/*
 * Collects a circulation record's local photos and audio, uploads them, then submits the record to
 * the server. Photos come from detail entries of type "1", and audio from entries of type "0"
 * whose file exists on disk. With no files, the record is built and submitted at once without a
 * loading popup. Otherwise a loading popup sized to the total file count is shown. Photos upload
 * first and audio second, and the record is submitted only when each upload returns one name per
 * file.
 */
package com.callador.cs.dialog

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

import java.io.File

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendCirculationRecord(
    popup: BottomSecondCirculationPopup, isFinish: Boolean, receiveUid: String?
) {
    //获取本地照片列表
    val listPhoto = ArrayList<HtPhotoAlbum>()
    // Each photoIds string is split by AppExt.transString2List, and mapNotNull drops ids that have
    // no album row in the database.
    popup.record?.recordDetails?.filter { item -> item.htDailyRecordDetail.type == "1" }
        ?.forEach { item ->
            val photoIds = item.htDailyRecordDetail.photoIds ?: ""
            AppExt.transString2List(photoIds)
                .mapNotNull { photoId -> htPhotoAlbumDao.getPhotoAlbumById(photoId) }
                .forEach { listPhoto.add(it) }
        }

    //获取本地音频列表
    val listVo = ArrayList<HtAudioUseCase>()
    popup.record?.recordDetails?.filter { item ->
        item.htDailyRecordDetail.type == "0" && item.htDailyRecordDetail.audioId != null
    }?.forEach { detail ->
        val htAudioUseCase = htAudioUseCaseDao.getVoById(detail.htDailyRecordDetail.audioId!!)
        // Audio is kept only when its database row exists and the file at its resolved path passes
        // isValidateFile, so missing files never count toward voSize.
        if (htAudioUseCase != null && File(htAudioUseCase.fileName.nameToAudioPath()).isValidateFile()) {
            listVo.add(htAudioUseCase)
        }
    }

    val photoSize = listPhoto.size
    val voSize = listVo.size
    // Despite its name, this counts photos plus audio: 2 photos and 1 audio give 3. That total
    // sizes the loading popup and chooses the branch below.
    val audioSize = photoSize + voSize //需要上传文件总数量

    // Only the first photo's path is passed on, and it is null when there are no photos.
    val photoPath = listPhoto.firstOrNull()?.fileName?.let { it.nameToPhotoPath() }

    /*标签id列表*/
    val tagIds = if (popup.currentSelectTagList.isNullOrEmpty()) {
        ""
    } else {
        // A tag without a serverId adds an empty string, which stays in the joined list instead of
        // being skipped.
        popup.currentSelectTagList?.map { item ->
            item.htTagInfo.serverId?.toString() ?: ""
        }?.toMutableList()?.let { AppExt.transList2String(it) } ?: ""
    }

    val circulationDailyRecord = CirculationDailyRecord()
    circulationDailyRecord.terminalCreateTime =
        popup.record?.record?.createTime ?: System.currentTimeMillis()
    circulationDailyRecord.type =
        if (isFinish) 3 else 2
    circulationDailyRecord.flowId = popup.originFlowId

    val recordParams = RecordParams(tagIds = tagIds, deptId = SPManagerUtils.getDeptId() ?: "")
    circulationDailyRecord.params = recordParams

    // A null or "0" receiver leaves receiveUserId unset on the record, but receiveUid itself still
    // goes to uploadRecordData.
    if (receiveUid != null && receiveUid != "0") {
        circulationDailyRecord.receiveUserId = receiveUid
    }

    // With no files, getRecordCirculation gets null photo and audio name lists, and the record is
    // submitted with no loading popup.
    if (audioSize <= 0) { //直接上传日常记录
        AppExt.getRecordCirculation(
            circulationDailyRecord, popup.record, null, null, false, false
        )
        LogUtil.d("流转 ->  提交")
        popup.uploadRecordData(
            circulationDailyRecord, null, receiveUid, photoPath, isFinish
        )
    } else { //需要先上传文件
        // The loading popup is created with the total file count, and its dismiss action closes
        // the circulation popup itself.
        val mDialogLoading = popup.showCirculationLoadingPop(audioSize) {
            popup.dismiss()
        }

        if (photoSize <= 0) { //没有照片
            if (voSize > 0) {
                LogUtil.d("流转 ->  音频 ")
                // The last argument is 0 here because no photos come before the audio.
                val audioFileNameList = popup.uploadRecordAudio(
                    this, mDialogLoading, listVo, 0
                )
                // Submission needs one returned name per audio file. A shorter list leads only to
                // the log below, so no record is sent.
                if (audioFileNameList.size == voSize) {
                    AppExt.getRecordCirculation(
                        circulationDailyRecord,
                        popup.record,
                        null,
                        audioFileNameList,
                        false,
                        false
                    )
                    LogUtil.d("流转 ->  音频  -> 提交")
                    popup.uploadRecordData(
                        circulationDailyRecord,
                        mDialogLoading,
                        receiveUid,
                        photoPath,
                        isFinish
                    )
                } else {
                    LogUtil.d("流转 ->  音频  音频数量:${audioFileNameList.size} 实际照片数量:$voSize")
                }
            } else {    //直接上传日常记录
                AppExt.getRecordCirculation(
                    circulationDailyRecord, popup.record, null, null, false, false
                )
                LogUtil.d("流转 ->  提交")
                popup.uploadRecordData(
                    circulationDailyRecord, mDialogLoading, receiveUid, photoPath, isFinish
                )
            }
        } else {    //存在照片

            LogUtil.d("流转 -> 照片")
            val imageFileNameList = popup.uploadRecordPhoto(
                this, mDialogLoading, listPhoto, 0
            )
            // Audio is tried only after every photo has returned a name. Otherwise the branch only
            // logs the counts and nothing is submitted.
            if (imageFileNameList.size == photoSize) {//照片上传成功
                if (voSize > 0) {
                    LogUtil.d("流转 -> 照片 -> 音频 ")
                    // The last argument is photoSize here and 0 in the audio-only branch, which
                    // places the audio after the photos within the audioSize total.
                    val audioFileNameList = popup.uploadRecordAudio(
                        this, mDialogLoading, listVo, photoSize
                    )
                    if (audioFileNameList.size == voSize) {
                        AppExt.getRecordCirculation(
                            circulationDailyRecord,
                            popup.record,
                            imageFileNameList,
                            audioFileNameList,
                            false,
                            false
                        )
                        LogUtil.d("流转 -> 照片 -> 音频  -> 提交")
                        popup.uploadRecordData(
                            circulationDailyRecord,
                            mDialogLoading,
                            receiveUid,
                            photoPath,
                            isFinish
                        )
                    } else {
                        LogUtil.d("流转 -> 照片 -> 音频  音频数量:${audioFileNameList.size} 实际照片数量:$voSize")
                    }
                } else { //直接上传日常记录
                    // This branch submits the value returned by getRecordCirculation, while the
                    // other branches pass circulationDailyRecord itself.
                    val mRecordRequestBean =
                        AppExt.getRecordCirculation(
                            circulationDailyRecord,
                            popup.record,
                            imageFileNameList,
                            null,
                            false,
                            false
                        )
                    LogUtil.d("流转 -> 照片   -> 提交")
                    popup.uploadRecordData(
                        mRecordRequestBean, mDialogLoading, receiveUid, photoPath, isFinish
                    )
                }
            } else {
                LogUtil.d("流转 -> 照片数量:${imageFileNameList.size} 实际照片数量:$photoSize")
            }
        }
    }
}
