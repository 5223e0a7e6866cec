/*
 * Builds one DailyRecord from a stored HtDailyRecord by loading its detail rows, weather, address
 * and first storey, and hands the result to the caller through the given continuation instead of
 * returning it. Detail rows are dispatched on their type: type "1" rows are expanded into photo
 * albums with optional watermark data, type "2" rows may be filtered out, and type "0" rows pass
 * through unchanged. Records or detail rows found empty are soft-deleted through their DAOs as a
 * side effect. Every path resumes the continuation exactly once, with null whenever no usable
 * details remain.
 */
package com.callador.cs.utils

import com.callador.cs.ChenShouApplication
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.AppExt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

internal suspend fun loadSimpleDailyRecord(
    coroutineScope: CoroutineScope,
    record: HtDailyRecord,
    continuation: Continuation<DailyRecord?>,
    needFilterWrap: Boolean
) {
    // Detail rows are loaded before the empty check so that weather, address and storey lookups
    // run even for records that are about to be discarded.
    val detailLists = htDailyRecordDetailDao.loadDetails(record.id)
    // 加载天气
    var tempWeather: HtWeatherInfo? = null
    record.weatherId?.let {
        tempWeather = htWeatherDao.getHtWeather(it)
    }
    // The local named SPManagerUtils shadows the utility object and is never null, because a
    // missing dept id is replaced before it is passed to the storey lookup.
    val SPManagerUtils = SPManagerUtils.getDeptId() ?: ""
    val mStoreyInfos = StoreyManager.getPlaceAllStoreyUseList(
        coroutineScope,
        record.id,
        "1",
        SPManagerUtils
    )

    // Only the first storey returned is kept for the result, and it stays null when the list is
    // empty.
    val firstStoreyInfo: HtStoreyInfo? =
        if (mStoreyInfos.isNotEmpty()) mStoreyInfos[0] else null
    // 加载地址信息
    var tempAddress: HtAddressInfo? = null
    record.addressId?.let {
        tempAddress = htAddressDao.getHtAddress(it)
    }

    // The caller is resumed with null before the soft delete, so it never waits on the database
    // update. While a migration is running, the record is left untouched.
    if (detailLists.isEmpty()) {
        continuation.resume(null)
        if (ChenShouApplication.isMigration) {
            com.callador.cs.utils.LogUtil.d("删除空的日常记录数据 失败2 : 因为在数据迁移中")
            return
        }
        record.delFlag = true
        record.lastUpdateTime = System.currentTimeMillis()
        htDailyRecordDao.update(record)
        com.callador.cs.utils.LogUtil.d("逻辑删除空的日常记录数据 成功2 : ${record.id}")
        return
    }


    val dailyRecordDetails: ArrayList<DailyRecordDetail> = ArrayList()

    detailLists.forEach { detailItem ->
        val saveList: ArrayList<PhotoAlbum> = ArrayList()
        // Types other than "0", "1" and "2" match no branch, so those rows are dropped from the
        // result without being updated.
        when (detailItem.type) {
            "0" -> {
                dailyRecordDetails.add(DailyRecordDetail(detailItem, saveList, null))
            }

            "1" -> {
                // A photo row with no ids is soft-deleted and left out of the result, and 766 is
                // written into its deleteTime.
                if (detailItem.photoIds.isNullOrEmpty()) {
                    detailItem.deleteTime = 766
                    detailItem.delFlag = true
                    htDailyRecordDetailDao.update(detailItem)
                    com.callador.cs.utils.LogUtil.d("逻辑 删除空的日常记录1 详情数据 成功 : ${detailItem.id}")
                } else {
                    val photoIds = AppExt.transString2List(detailItem.photoIds!!)
                    photoIds.forEach { photoId ->
                        val album = htPhotoAlbumDao.getPhotoAlbumById(photoId)
                        // Ids with no matching album are skipped, so the detail can still be added
                        // with an empty album list.
                        album?.let {
                            // 查询水印信息
                            var watermarkInfo: DBWatermarkInfo? = null
                            album.watermarkId?.let { watermarkId ->
                                // 查询水印信息 获取水印id
                                val watermarkBaseInfo =
                                    htWatermarkInfoDao.getWatermarkInfo(watermarkId)

                                // 获取水印详情
                                val watermarkDetailList = htWatermarkDetailDao.getWatermarkDetails(
                                    watermarkId,
                                    listOf("original_data")
                                )

                                // A watermark is attached only when both the base info and at
                                // least one "original_data" detail exist. Otherwise the album is
                                // saved with null.
                                if (watermarkBaseInfo != null && watermarkDetailList.isNotEmpty()) {
                                    watermarkInfo = DBWatermarkInfo(
                                        watermarkBaseInfo,
                                        watermarkDetailList.toMutableList()
                                    )
                                }
                            }
                            val saveAlbum = PhotoAlbum(album, watermarkInfo)
                            saveList.add(saveAlbum)
                        }
                    }
                    dailyRecordDetails.add(DailyRecordDetail(detailItem, saveList, null))
                }
            }

            "2" -> {
                // Blank text rows are soft-deleted, with deleteTime 765, only when needFilterWrap
                // is true. Otherwise they are kept.
                if (detailItem.content.isNullOrBlank() && needFilterWrap) {
                    detailItem.deleteTime = 765
                    detailItem.delFlag = true
                    htDailyRecordDetailDao.update(detailItem)
                    com.callador.cs.utils.LogUtil.d("逻辑 删除空的日常记录2 详情数据 成功 : ${detailItem.id}")
                } else {
                    dailyRecordDetails.add(DailyRecordDetail(detailItem, saveList, null))
                }
            }
        }
    }



    if (dailyRecordDetails.isNotEmpty()) {
        // A single-element list is left as is, since sorting it would change nothing.
        if (dailyRecordDetails.size > 1) {
            val sortComparator = DailyRecordDetailSortComparator()
            dailyRecordDetails.sortWith(sortComparator)
        }
        continuation.resume(
            DailyRecord(
                record,
                dailyRecordDetails,
                tempWeather,
                tempAddress,
                firstStoreyInfo
            )
        )
        return
    }
    // This is reached when every detail row was filtered out. The caller gets null, and the record
    // itself is not updated here.
    continuation.resume(null)
    com.callador.cs.utils.LogUtil.d("删除空的日常记录数据 成功1 : ${record.id}")
    com.callador.cs.utils.LogUtil.d("当前是空数据 返回拦截:${record.id}")
}
