package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.isImage
import com.callador.cs.ktext.ids2List
import com.callador.cs.ktext.list2String

internal suspend fun recordManagerUpdateRecordPhotoByDelete(recordBean: DailyRecord) {
    // Throws if the record has no id yet.
    val list1 = htDailyRecordDetailDao.loadDetailsByPhotos(recordBean.record.id!!)
    if (list1.isEmpty()) return
    // Photo count and ids currently stored for the record
    var num = 0
    val list2 = arrayListOf<String>()
    for (bean in list1) {
        val photoIds = bean.photoIds
        if (photoIds != null) {
            num += photoIds.ids2List().size
            list2.addAll(photoIds.ids2List())
        }
    }
    // Photo count and ids still present in the edited record
    var num2 = 0
    val list3 = arrayListOf<String>()
    for (bean in recordBean.recordDetails) {
        val imageAlbumList = bean.photoAlbumList
        if (bean.isImage() && imageAlbumList.isNotEmpty()) {
            num2 += imageAlbumList.size
            for (album in imageAlbumList) {
                list3.add(album.htPhotoAlbum.id!!)
            }
        }
    }
    // Cleanup runs only when the stored photo count is greater than the edited one, so a record
    // that keeps as many photos or more marks nothing deleted.
    if (num <= num2) return
    list3.list2String()
    for (bean in list1) {
        // Only detail rows of type "1" are considered.
        if (bean.type == "1") {
            val photoIds = bean.photoIds
            if (photoIds != null) {
                val photoList = photoIds.ids2List()
                if (!AppExt.containsList(list3, photoList)) {
                    // The row is soft-deleted by flag and timestamp, not removed.
                    bean.delFlag = true
                    bean.lastUpdateTime = System.currentTimeMillis()
                    val record = htDailyRecordDao.getHtDailyRecordById(bean.dailyRecordId!!)
                    // The parent's time and the page list refresh only when the record is found;
                    // the detail row is updated either way.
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
