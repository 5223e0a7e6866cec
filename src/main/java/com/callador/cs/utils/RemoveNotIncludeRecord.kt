/*
 * Soft-deletes each stored detail of the daily record whose id is missing from idList. It sets
 * delFlag, stamps lastUpdateTime and updates the row. It does nothing when loadDetails returns
 * null.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDetailDao

/**
 * 删除不在列表中的日常记录详情
 * @param dailyRecordId 现有的日常记录Id
 * @param idList 保留的日常记录详情Id列表
 */
internal suspend fun removeNotIncludeRecord(dailyRecordId: String, idList: MutableList<String>) {
    val list = htDailyRecordDetailDao.loadDetails(dailyRecordId) ?: return
    list.forEach {
        if (idList.contains(it.id).not()) {
            LogUtil.d("当前数据不在该日常记录里,需要删除:$it")
            it.delFlag = true
            it.lastUpdateTime = System.currentTimeMillis()
            htDailyRecordDetailDao.update(it)
        }
    }
}
