/*
 * Collects the current user's daily record ids that need uploading into one list, then starts an
 * upload for each. An id joins the list when AutoUploadExt reports a pending photo-use link, photo
 * or voice file for that record, or when the DAO returns the record among those needing upload.
 * Every upload result is passed back through executors.sendRecordUploadResult together with the
 * record id.
 */
package com.callador.cs.service

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AutoUploadExt
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 数据上传任务
 * 收集当前用户需要上传的日常记录, 再逐条上传
 */
class PartAutoLoadLambda(
    private val executors: UploadExecutors,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // Ids are kept in the order first found, and every add is guarded by contains, so each
        // record is uploaded at most once per run even when several checks match it.
        val rangeDailyRecordId = mutableListOf<String>()


        // All three checks run for every record of the user, even after an earlier check has
        // already queued that record.
        htDailyRecordDao.getAllByUser(AppExt.currentUid).map {

            val dailyRecordId = it.id

            //这里 需要把日常记录关联的照片使用记录遍历一遍
            val singleNeedUploadPhotoUse = AutoUploadExt.getSingleNeedUploadPhotoUse(scope,dailyRecordId, "1")

            if (singleNeedUploadPhotoUse && !rangeDailyRecordId.contains(dailyRecordId)) {
                LogUtil.d("照片关联使用记录补充逻辑  日常记录 当前有需要待关联上传 已加入队列:" + it.id)
                rangeDailyRecordId.add(it.id)
            }



            //这里 需要把日常记录关联的照片遍历一遍
            val needUploadPhotoId = AutoUploadExt.getSingleNeedUploadPhoto(scope,dailyRecordId, "1")

            if (!needUploadPhotoId.isNullOrEmpty() && !rangeDailyRecordId.contains(dailyRecordId)) {
                LogUtil.d("照片补充逻辑  日常记录 当前有需要待关联上传:" + it.id)
                LogUtil.d("照片补充逻辑  日常记录 当前有需要待关联上传 已加入队列:" + it.id)
                rangeDailyRecordId.add(it.id)
            }

            //这里 需要把日常记录关联的音频遍历一遍
            val needUploadVoiceId = AutoUploadExt.getSingleNeedUploadVoiceForRecord(scope,dailyRecordId)

            if (!needUploadVoiceId.isNullOrEmpty()) {

                LogUtil.d("语音补充逻辑  日常记录 当前有需要待关联上传:" + it.id)
                if (!rangeDailyRecordId.contains(it.id)) {
                    LogUtil.d("语音补充逻辑  日常记录 当前有需要待关联上传 已加入队列:" + it.id)
                    rangeDailyRecordId.add(it.id)
                }

            }
        }

        //所有待上传的日常记录也加入队列
        htDailyRecordDao.getAllNeedUploadData(AppExt.currentUid)?.map {

            if (rangeDailyRecordId.contains(it.id)) {
                LogUtil.d("照片补充逻辑  日常记录 待上传的数据里包含 有丢失照片的数据 :" + it.id)
            } else {
                //如果待上传的列表里,没有这个定向上传,就补充一个
                rangeDailyRecordId.add(it.id)
            }

        }

        // Ids whose record no longer exists when re-read here are skipped without reporting any
        // result.
        rangeDailyRecordId.map { dailyRecordId ->
            val dailyRecord = htDailyRecordDao.getHtDailyRecordById(dailyRecordId)
            if (dailyRecord != null) {
                LogUtil.d("有需要上传的日常记录数据:" + dailyRecord.id)
                LogUtil.d("有需要上传的日常记录数据:" + dailyRecord.id)
                LogUtil.d("新日常记录监控 378行 自动上传脚本 上传日常记录 partAutoLoad :" + dailyRecordId)
                // The callback forwards this record's upload result, keyed by its id, to the
                // executors.
                UploadHelper.uploadRecordHoleData(scope,dailyRecord) {
                    executors.sendRecordUploadResult(dailyRecordId,it)
                }
            }
        }
    }
}
