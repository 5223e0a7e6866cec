/*
 * Writes a chosen location into stored watermark records and reports the outcome through a
 * continuation passed in by the caller. With no path list, it updates one given detail row and its
 * parent info row, then broadcasts either a single-photo or a camera refresh. With a path list, it
 * looks up each photo's watermark, rewrites its address and latlon parts in memory, and saves all
 * collected rows in one batch after the last path. The continuation is resumed exactly once per
 * call, so the caller must not resume it again.
 */
package com.callador.cs.utils

import android.content.Intent
import com.amap.api.services.help.Tip
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.getHtWatermarkDetailDao
import com.callador.cs.db.getHtWatermarkInfoDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * For：更新定位经纬度信息
 * 单张或者拍照：更新单条水印详情；批量：按图片路径逐张更新
 */
suspend fun CoroutineScope.updateSingleWaterLocationDetails(
    picPathList: List<String>?,
    htWatermarkDetail: HtWatermarkDetail,
    cTime: Long,
    addressTip: Tip,
    addressIsCheck: Boolean,
    needNotify: Boolean,
    picPath: String?,
    continuation: Continuation<Boolean>,
    successCount: Ref.IntRef,
    addressId: String
) {
    //单张或者拍照
    if (picPathList == null || picPathList.isEmpty()) {
        //获取水印主表信息
        val waterId = htWatermarkDetail.watermarkId
        // A missing info row is skipped silently; the detail update below still runs and decides
        // the result.
        val dbWatermarkInfo = getHtWatermarkInfoDao().getWatermarkInfo(waterId)
        //对应的主表信息
        dbWatermarkInfo?.let {
            //修改主表同步时间
            it.lastUpdateTime = cTime
            //更新
            getHtWatermarkInfoDao().update(it)
        }
        //对应的水印详情表
        //修改同步时间和内容
        htWatermarkDetail.lastUpdateTime = cTime
        // Here the tip name is copied without a fallback and addressId is left as it was, unlike
        // the batch branch below.
        htWatermarkDetail.content = addressTip.name
        //选中时打开开关
        if (addressIsCheck) {
            // An unchecked address never turns the switch off here; the detail keeps whatever
            // switchStatus it already had.
            htWatermarkDetail.switchStatus = true
        }
        //更新 具体某一条水印信息
        val update = getHtWatermarkDetailDao().update(htWatermarkDetail)
        // The DAO returns the number of rows changed, so zero means no stored row matched this
        // detail and the call resumes with false.
        if (update > 0) {
            //单张或者拍照，渐进更新后 是否有通知
            if (needNotify) {
                //1.后台更新成功后，发送广播
                if (!picPath.isNullOrEmpty()) {
                    LogUtil.d("优化水印 更新 定位经纬度  水印详情 单张成功 准备发送通知${picPath}")
                    //将路径的对应水印查询出来
                    val waterMark =
                        PhotoWaterMarkManager.getWaterMarkByPhotoPath(
                            this,
                            picPath
                        )
                    // The broadcast carries both the path and the freshly loaded watermark, so a
                    // receiver can refresh just that photo.
                    val intent =
                        Intent("update_single_photo_watermark").apply {
                            //将路径通过广播发送出去 通知单张即可
                            putExtra("path", picPath)
                            putExtra("waterMark", waterMark)
                        }
                    LocalBroadcastUtil.sendLocalBroadcast(intent)
                    LogUtil.d("优化水印 更新 定位经纬度  水印详情 单张成功 已经发送通知${picPath}")
                } else {
                    LogUtil.d("优化水印 更新 定位经纬度 水印详情 拍照成功 发送通知")
                    //将拍照水印信息通过广播发送出去
                    val waterMark =
                        PhotoWaterMarkManager.getCameraWaterMarkOnly(this, true)
                    // An empty or null picPath means the call came from the camera, so the
                    // camera's current watermark is sent instead of a photo's.
                    val intent =
                        Intent("change_camera_water_info").apply {
                            putExtra("waterMark", waterMark)
                        }
                    LocalBroadcastUtil.sendLocalBroadcast(intent)
                }
            }
            //渐进更新单张水印后，保存数据库，返回
            continuation.resume(true)
        } else {
            LogUtil.d("优化水印 更新 定位经纬度  水印详情 单张或拍照 失败")
            // Only this branch ever reports false; the batch branch always resumes with true.
            continuation.resume(false)
        }
    } else {
        // These lists collect modified rows across all paths, so the database is written once
        // rather than once per photo.
        val perfectWaterLocationForDBInfo = arrayListOf<HtWatermarkInfo>()
        val perfectWaterLocationForDBDetail = arrayListOf<HtWatermarkDetail>()
        // mapIndexed supplies the index that marks the final path; the list is non-empty in this
        // branch, so the final step is always reached.
        val result = picPathList.mapIndexed { index, it ->
            val perfectWaterMark =
                PhotoWaterMarkManager.getWaterMarkByPhotoPath(
                    this,
                    it
                )

            //需要渐进更新
            perfectWaterMark?.let { it ->
                val waterMarkInfo = it.htWatermarkInfo
                //1.修改主表的同步时间
                waterMarkInfo.lastUpdateTime = cTime
                //2.修改详情表时间，文字内容
                val info = it.htWatermarkDetailList.filter { detail ->
                    (detail.partType == "address") || (detail.partType == "latlon")
                }
                // Only parts typed "address" or "latlon" reach here; other parts of the watermark
                // stay untouched and are not saved.
                info.forEach { dbWatermarkDetail ->
                    //修改时间和内容
                    if (dbWatermarkDetail.partType == "address") {
                        //文字内容 时间
                        dbWatermarkDetail.switchStatus =
                            htWatermarkDetail.switchStatus
                        // A null tip name is stored as an empty string.
                        dbWatermarkDetail.content =
                            addressTip.name ?: ""
                        //修改addressId
                        dbWatermarkDetail.addressId = addressId
                        //同步时间
                        dbWatermarkDetail.lastUpdateTime = cTime
                        //如果选中
                        if (addressIsCheck) {
                            // This runs after switchStatus is copied from the passed detail, so a
                            // checked address overrides that copied value.
                            dbWatermarkDetail.switchStatus = true
                        }
                        perfectWaterLocationForDBDetail.add(dbWatermarkDetail)
                    } else {//经纬度  或者坐标

                        // Without a point, the latlon part is neither changed nor saved. For
                        // example, a point of 31.2, 121.5 gives "31.2°N, 121.5°E".
                        addressTip.point?.let { p ->
                            //更新经纬度内容和同步时间
                            dbWatermarkDetail.switchStatus =
                                htWatermarkDetail.switchStatus
                            //更新文字内容
                            dbWatermarkDetail.content =
                                "${p.latitude}°N, ${p.longitude}°E"
                            //修改同步时间
                            dbWatermarkDetail.lastUpdateTime = cTime
                            perfectWaterLocationForDBDetail.add(dbWatermarkDetail)
                        }
                    }
                }
                //将修改过的结果加进数组
                perfectWaterLocationForDBInfo.add(waterMarkInfo)
                // Only paths whose watermark was found are counted, and the counter is the
                // caller's shared IntRef. The batch write and the resume happen once, after the
                // last path, whether or not its watermark was found.
                successCount.element++
                LogUtil.d("优化水印 更新 定位经纬度  水印详情 批量成功数据:${successCount.element}")
            }
                //全部处理完成
                if (index == picPathList.lastIndex) {
                    //所有信息都渐进更新完成后，统一更新一次
                    getHtWatermarkInfoDao().update(
                        *perfectWaterLocationForDBInfo.toTypedArray()
                    )
                    //最后一轮更新
                    getHtWatermarkDetailDao().update(
                        *perfectWaterLocationForDBDetail.toTypedArray()
                    )
                    // Both batch updates run even when no watermark was found, in which case they
                    // are passed empty arrays.
                    LogUtil.d("优化水印 更新  定位经纬度 水印详情 批量全部完成 已更新DB成功")
                    //所有数据写入数据库后发送通知
                    if (needNotify) {
                        LocalBroadcastUtil.sendLocalBroadcast(
                            Intent("patch_update_photo_watermark")
                        )
                        LogUtil.d("优化水印 更新 定位经纬度  水印详情 批量全部完成 已更新DB成功 并发送通知")
                    }
                    // Reached once, on the last path, regardless of how many earlier paths had a
                    // watermark.
                    continuation.resume(true)
                }
        }
    }

}
