/*
 * Soft-deletes the stored photo details of a daily record when the edited record keeps fewer
 * photos than are stored. It totals the photo ids held in the record's stored photo details, then
 * the album ids of the edited record's image details. It acts only if the stored total is larger.
 * Each stored type "1" detail that fails the containment check is flagged deleted and saved, and
 * its parent record's last-update time is refreshed.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.isImage
import com.callador.cs.ktext.ids2List
import com.callador.cs.ktext.list2String

internal suspend fun recordManagerUpdateRecordPhotoByDelete(recordBean: DailyRecord) {
    // The record id must be non-null, or this throws before anything is loaded.
    val storedDetails = htDailyRecordDetailDao.loadDetailsByPhotos(recordBean.record.id!!)
    if (storedDetails.isEmpty()) return
    // Photo count and ids currently stored for the record
    var storedPhotoCount = 0
    val storedPhotoIds = arrayListOf<String>()
    for (bean in storedDetails) {
        val photoIds = bean.photoIds
        if (photoIds != null) {
            storedPhotoCount += photoIds.ids2List().size
            storedPhotoIds.addAll(photoIds.ids2List())
        }
    }
    // Photo count and ids still present in the edited record
    var keptPhotoCount = 0
    val keptPhotoIds = arrayListOf<String>()
    for (bean in recordBean.recordDetails) {
        val imageAlbumList = bean.photoAlbumList
        if (bean.isImage() && imageAlbumList.isNotEmpty()) {
            keptPhotoCount += imageAlbumList.size
            for (album in imageAlbumList) {
                keptPhotoIds.add(album.htPhotoAlbum.id!!)
            }
        }
    }
    // Example: 3 stored ids and 2 kept continues; 3 and 3 returns with nothing changed.
    if (storedPhotoCount <= keptPhotoCount) return
    keptPhotoIds.list2String()
    for (bean in storedDetails) {
        if (bean.type == "1") {
            val photoIds = bean.photoIds
            if (photoIds != null) {
                val photoList = photoIds.ids2List()
                if (!AppExt.containsList(keptPhotoIds, photoList)) {
                    bean.delFlag = true
                    bean.lastUpdateTime = System.currentTimeMillis()
                    // If the parent record is not found, the timestamp and page refresh are
                    // skipped, but the detail is still saved as deleted.
                    val record = htDailyRecordDao.getHtDailyRecordById(bean.dailyRecordId!!)
                    record?.apply {
                        htDailyRecordDao.updateLastTime(record.id!!, System.currentTimeMillis())
                        AppExt.updateRecordPageList()
                    }
                    htDailyRecordDetailDao.update(bean)
                }
            }
        }
    }

}
