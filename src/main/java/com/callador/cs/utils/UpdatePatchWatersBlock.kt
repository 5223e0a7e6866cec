/*
 * Applies one watermark scheme to each valid photo path in a batch. For each file it copies the
 * scheme's switch and location onto that photo's stored watermark record, inserts fresh copies of
 * the scheme's detail rows and deletes the photo's old detail rows. A counter and a Continuation
 * come from the caller. When the counter reaches the path count, two local broadcasts go out and
 * the continuation resumes with true; otherwise it resumes with false after the loop.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.isValidateFile
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

//执行本次记录的最新水印方案
class UpdatePatchWatersBlock(private val htWatermarkInfo:HtWatermarkInfo, private val picPathList:List<String>,private val coroutineScope: CoroutineScope,private val cTime:Long,private val successCount:Ref.IntRef,private val continuation:  Continuation<Boolean>) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val htWaterMark = PhotoWaterMarkManager.getWaterMarkByInfo(coroutineScope,htWatermarkInfo)
        // The JSON round trip builds a separate object graph, so editing its detail rows below
        // leaves htWaterMark unchanged.
        val htWaterMask = GsonUtils.fromJson(GsonUtils.toJson(htWaterMark), DBWatermarkInfo::class.java)
        // A Continuation may be resumed only once, so this flag stops the trailing resume(false)
        // after a resume(true).
        var resumed = false
        picPathList.forEach {
            // Invalid files are skipped without touching the counter, so the batch cannot report
            // full success.
            if (File(it).isValidateFile()){
                val photoWaterMark = PhotoWaterMarkManager.getWaterMarkByFileNotNull(this.coroutineScope,File(it))
                //应用优化水印
                photoWaterMark.htWatermarkInfo.watermarkSwitch = htWatermarkInfo.watermarkSwitch
                photoWaterMark.htWatermarkInfo.watermarkLocation = htWatermarkInfo.watermarkLocation
                photoWaterMark.htWatermarkInfo.lastUpdateTime = cTime
                htWatermarkInfoDao.update(photoWaterMark.htWatermarkInfo)
                //应用详情数据
                val ctim = System.currentTimeMillis()
                // Index gives each custom part a distinct addressId within one photo: with cTime
                // 1000 and two custom parts they get "1000" and "1001". It restarts at zero for
                // every photo.
                var index = 0
                val detailAdd = mutableListOf<HtWatermarkDetail>()
                // The same detail objects are reused for every photo, so the id, serverId and
                // watermarkId are reassigned before each insert.
                htWaterMask.htWatermarkDetailList.forEach {
                    it.id = UuidExt.getUUID()
                    it.serverId = null
                    it.watermarkId = photoWaterMark.htWatermarkInfo.id
                    if (it.partType == "custom"){
                        it.addressId = "${cTime+index}"
                        index++
                    }
                    detailAdd.add(it)
                }
                // An empty id list is only logged as a failure, and processing of this photo
                // continues.
                val listId = htWatermarkDetailDao.add(*detailAdd.toTypedArray())
                if (listId.isNotEmpty()){
                    LogUtil.d("优化水印 批量迁移 新增:${detailAdd.size} 详情数据 成功")
                }else{
                    LogUtil.d("优化水印 批量迁移 新增:${detailAdd.size} 详情数据 失败")
                }
                // The old rows were read before the insert, so only they are deleted; the new rows
                // have fresh UUIDs.
                val detailDelete = htWatermarkDetailDao.delete(*photoWaterMark.htWatermarkDetailList.toTypedArray())
                if (detailDelete>0){
                    LogUtil.d("优化水印 批量迁移  删除:${photoWaterMark.htWatermarkDetailList.size}详情数据 成功")
                }else{
                    LogUtil.d("优化水印 批量迁移  删除:${photoWaterMark.htWatermarkDetailList.size}详情数据 失败")
                }
                // The counter rises whatever the insert or delete outcome was.
                successCount.element =successCount.element +1
                LogUtil.d("优化水印 批量迁移 整体成功  成功数量:${successCount.element}")
                // Broadcasts and resume(true) happen only once the count equals the number of
                // paths; otherwise the loop's end resumes with false.
                if (successCount.element==picPathList.size){
                    LogUtil.d("优化水印 批量迁移 整体成功  发送通知")
                    //发送更新通知
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark_for_select"))
                    //发送水印变更上传通知
                    LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                    resumed = true
                    continuation.resume(true)
                }
            }
        }
        if (!resumed) {
            continuation.resume(false)
        }
    }
}
