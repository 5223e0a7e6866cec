package com.callador.cs.fragments

import androidx.sqlite.db.SimpleSQLiteQuery
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/**
 * 当前用户(当前组织)今天创建的日常记录, 有多条时取最新的一条; 没有则为 null
 */
suspend fun getExistingRecordBySameDay(): HtDailyRecord? {
    val dayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val dayEnd = dayStart + 24 * 60 * 60 * 1000L
    val currentDeptId = SPManagerUtils.getDeptId()

    val builder = StringBuilder()
    val bindArgs = mutableListOf<Any>(AppExt.currentUid, dayStart, dayEnd)
    builder.append("SELECT * FROM ht_daily_record dr where dr.del_flag = 0 AND dr.db_type=0 AND dr.create_by=? " +
            "AND dr.create_time >= ? AND dr.create_time < ? ")
    if (currentDeptId.isNullOrEmpty()) {
        builder.append("and (dr.app_dept_id IS NULL OR dr.app_dept_id ='') ")
    } else {
        builder.append("and dr.app_dept_id=? ")
        bindArgs.add(currentDeptId)
    }
    builder.append("order by dr.create_time desc limit 1")
    return htDailyRecordDao.runtimeQueryList(SimpleSQLiteQuery(builder.toString(), bindArgs.toTypedArray())).firstOrNull()
}

/**
 * 把新的照片详情追加到已有的日常记录后面: 照片关联到记录, 详情按顺序排在已有详情之后, 并刷新记录的更新时间
 * @param photoAlbumMap 详情 id -> 这条详情的照片
 */
suspend fun CoroutineScope.addDetailByRealTime(
    dailyRecordId: String,
    detailList: List<HtDailyRecordDetail>,
    photoAlbumMap: Map<String, List<HtPhotoAlbum>>
): Boolean {
    var sort = (htDailyRecordDetailDao.loadAllDetails(dailyRecordId).maxOfOrNull { it.sort } ?: -1) + 1
    detailList.forEach { detail ->
        val photos = photoAlbumMap[detail.id].orEmpty().map {
            PhotoWaterMarkManager.addOrGetPhoto(this, it, dailyRecordId, "1")
        }
        detail.dailyRecordId = dailyRecordId
        detail.sort = sort++
        detail.photoIds = photos.joinToString(",") { it.id }
        if (detail.appDeptId.isNullOrEmpty()) {
            detail.appDeptId = SPManagerUtils.getDeptId()
        }
        if (detail.appTenantId.isNullOrEmpty()) {
            detail.appTenantId = SPManagerUtils.getTenantId()
        }
        if (htDailyRecordDetailDao.add(detail) <= 0) {
            LogUtil.d("追加日常记录详情失败:${detail.id}")
            return false
        }
    }
    htDailyRecordDao.updateLastTime(dailyRecordId, System.currentTimeMillis())
    AppExt.updateRecordPageList()
    return true
}
