/*
 * Before a save, checks each record detail in the list against the details stored under
 * dailyRecordId and inserts any whose id is missing from the database. Ids already stored are
 * skipped; for type "2" the code only logs whether the stored content matches. Both return paths
 * return true, whatever each insert returns.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.relationbean.DailyRecordDetail

/**
 *  在进行数据保存的时候，再次对数据进行完整性的校对
 */
suspend fun List<DailyRecordDetail>.safeUpdateRecord(dailyRecordId: String): Boolean {
    // An empty list returns true without any database access.
    if (isNullOrEmpty()) {
        LogUtil.d("安全保存 数据列表为空 ")
        return true
    }

    //检查数据列表 如果哪里有缺失 就补进去
    val currentDetails = htDailyRecordDetailDao.loadDetails(dailyRecordId)
    // The id snapshot is taken once, so rows inserted by this loop are not in it; a repeated id
    // later in the list is caught by the lookup below instead.
    val currentIds = currentDetails.map { it.id }
    //currentIds 为数据库里的数据
    forEach { requestBody ->
        val requestId = requestBody.htDailyRecordDetail.id

        //如果id,已经存在数据库内的id里
        if (requestId in currentIds) {
            if (requestBody.htDailyRecordDetail.type == "2") {
                // map keeps order, so this index also points at the matching row in
                // currentDetails.
                val index = currentIds.indexOf(requestBody.htDailyRecordDetail.id)
                if (index > -1) {
                    //如果有数据 我们在校对一下 表述内容 是否一致
                    val acItem = currentDetails[index]
                    val isSameContent =
                        acItem.content == requestBody.htDailyRecordDetail.content
                    LogUtil.d("安全保存 数据库和本地的文本内容是否一致:${isSameContent}")
                }
            }
            return@forEach
        }

        // Second lookup by id together with the parent record id, which decides insert or
        // conflict.
        val isHas = htDailyRecordDetailDao.getDetailWithParent(requestId, dailyRecordId)
        if (isHas == null) {
            //如果不存在
            LogUtil.d("安全保存  日常记录详情 这条数据在db里不存在 需要新增")
            requestBody.htDailyRecordDetail.apply {
                this.deleteTime = 917738
                // Department and tenant come from stored preferences only when blank, so values
                // already on the item are kept.
                if (appDeptId.isNullOrEmpty()) {
                    appDeptId = SPManagerUtils.getDeptId()
                }
                if (appTenantId.isNullOrEmpty()) {
                    appTenantId = SPManagerUtils.getTenantId()
                }
            }
            val count = htDailyRecordDetailDao.add(requestBody.htDailyRecordDetail)
            if (count > 0L) {
                LogUtil.d("安全保存  日常记录详情补充丢的数据完成")
            }
        } else {
            //这条数据在db里已经存在
            LogUtil.d("安全保存  日常记录详情 居然会冲突吗?!")

        }
    }
    return true
}
