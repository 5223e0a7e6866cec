/*
 * Saves an edited watermark record and then tells listeners, taking one of three paths: with no
 * path list and no single path it refreshes the camera style, with only a single path it refreshes
 * one photo, and with a path list it rewrites each photo's own watermark copy. The outcome is
 * delivered through the passed continuation, not a return value. In the batch path, successCount
 * is a counter shared with the caller that decides whether the finish resumes true or false.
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
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 仅仅只更新水印信息
 * 内部处理
 * 1.更新单张
 * 2.更新相册
 * 3.更新拍照
 *
 * 更新后 通过本地广播通知:
 * "patch_update_photo_watermark"  相册被更新了
 * "change_camera_water_info"  拍照水印样式被更新了 (extra: waterMark)
 * "update_single_photo_watermark"  单张水印被更新了 (extra: path, waterMark)
 * "upload_change_watermark"  水印信息更改
 */
internal suspend fun justUpdateWaterInfo(
    scope: CoroutineScope,
    picPathList: List<String>?,
    htWatermarkInfo: HtWatermarkInfo,
    cTime: Long,
    picPath: String?,
    coroutineScope: CoroutineScope,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>
) {
    // A null list and an empty list both take this branch; here the update's row count is not
    // checked, unlike the batch branch.
    if (picPathList.isNullOrEmpty()) {
        htWatermarkInfo.lastUpdateTime = cTime
        //需要更新水印   拍照的   单张的
        htWatermarkInfoDao.update(htWatermarkInfo)

        if (picPath.isNullOrEmpty()) {
            //直接是拍照的   处理完毕后 直接给相机更新水印
            LogUtil.d("新版水印基础逻辑   拍照   即将发通知 ")
            // Read after the update, so the broadcast carries the newly saved camera style.
            val waterMarkOnly = PhotoWaterMarkManager.getCameraWaterMarkOnly(scope, true)
            val intent = Intent("change_camera_water_info")
            intent.putExtra("waterMark", waterMarkOnly)
            LocalBroadcastUtil.sendLocalBroadcast(intent)

            LogUtil.d("新版水印基础逻辑   拍照   已通知")
            continuation.resumeWith(Result.success(true))
        } else {
            // If no watermark can be built from the file, no broadcast is sent and the
            // continuation resumes with false.
            LogUtil.d("新版水印基础逻辑   单张更新完成   即将发通知")
            //单张 则取出生成waterMark
            PhotoWaterMarkManager.getWaterMarkByFile(scope, File(picPath))?.let {
                //单张更新后 通知单张更新水印
                val intent = Intent("update_single_photo_watermark")
                intent.putExtra("path", picPath)
                intent.putExtra("waterMark", it)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
                LogUtil.d("新版水印基础逻辑   单张更新完成   已发通知 953")
                LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                continuation.resumeWith(Result.success(true))
            } ?: continuation.resumeWith(Result.success(false))
        }
    } else {
        htWatermarkInfo.lastUpdateTime = cTime

        //这里只更改一次水印相关属性
        val i = htWatermarkInfoDao.update(htWatermarkInfo)
        // Update returns the number of affected rows; 0 skips the whole batch and resumes the
        // continuation with false.
        if (i > 0) {
            //后更新每一张对应的详细    最后发通知
            val waterMarkInfoInitData =
                PhotoWaterMarkManager.getWaterMarkByInfo(scope, htWatermarkInfo)

            //转换格式  复制一份原始数据
            val dbWaterMarkInfoInitData =
                GsonUtils.fromJson(GsonUtils.toJson(waterMarkInfoInitData), DBWatermarkInfo::class.java)

            // Paths are handled in order, and the same copied template is reused for every image,
            // so its info id and detail fields are overwritten on each pass.
            picPathList.forEach { singleImagePath ->
                //后更新每一张对应的详细
                val singleImgFile = File(singleImagePath)
                // Invalid files are skipped without being counted, so any such file makes the
                // batch finish with false.
                if (singleImgFile.isValidateFile()) {
                    //取出该图片已有的水印  替换为新数据
                    val existedInitData = PhotoWaterMarkManager.getWaterMarkByFileNotNull(
                        coroutineScope,
                        singleImgFile
                    )
                    // The template takes this image's existing info id, so the update writes onto
                    // the image's own row rather than onto the edited row.
                    dbWaterMarkInfoInitData.htWatermarkInfo.id = existedInitData.htWatermarkInfo.id
                    htWatermarkInfoDao.update(dbWaterMarkInfoInitData.htWatermarkInfo)
                    LogUtil.d("新版水印基础逻辑   批量更新完成  第一个更新完成")
                    // If the image had no old detail rows, delete returns 0; the new details are
                    // then not added and the image is not counted.
                    val delete =
                        htWatermarkDetailDao.delete(*existedInitData.htWatermarkDetailList.toTypedArray())
                    if (delete > 0) {
                        LogUtil.d("新版水印基础逻辑   批量更新完成  删除旧的详情数据")
                        val watermarkDetailList =
                            dbWaterMarkInfoInitData.htWatermarkDetailList.onEach {
                                // Fresh ids and a cleared serverId make the added rows new local
                                // records linked to this image's info row.
                                it.id = UuidExt.getUUID()
                                it.serverId = null
                                it.watermarkId = existedInitData.htWatermarkInfo.id
                            }
                        htWatermarkDetailDao.add(
                            *watermarkDetailList.toTypedArray()
                        )
                        successCount.element = successCount.element + 1
                        // Only counts images that were valid files and had old details deleted.
                        // With 3 paths and one invalid file the count stops at 2; the check after
                        // the loop then sends the broadcasts and resumes with false.
                        if (successCount.element == picPathList.size) {
                            LogUtil.d("新版水印基础逻辑   批量更新完成   已发通知 936")
                            LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
                            LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                            continuation.resumeWith(Result.success(true))
                        }
                    }
                }
            }
            // When every image succeeded, the loop has already resumed with true, so this check
            // only covers partial success; both broadcasts are still sent.
            if (successCount.element != picPathList.size) {
                LocalBroadcastUtil.sendLocalBroadcast(Intent("patch_update_photo_watermark"))
                LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                continuation.resumeWith(Result.success(false))
            }
        } else {
            // A zero-row update of the edited info skips every image and sends no broadcast.
            LogUtil.d("新版水印基础逻辑 更新数据失败 900")
            continuation.resumeWith(Result.success(false))
        }
    }
}
