/*
 * Builds the personal tag library for a use type and department. It reads tag use records through
 * TagDbHelper, then resolves each record's tag id to an HtTagInfo through htTagInfoDao, keeping
 * the order in which ids first appear.
 */
package com.callador.cs.utils

import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.entity.HtTagInfo

/**
 * 获取当前场景下的标签库,适用于个人标签时使用
 * */
@Throws(Exception::class)
suspend fun getAllTagListForPerson(useType: String, selectDeptId: String): MutableList<HtTagInfo>? {
    val htTagUseRecordVoList = TagDbHelper.getAllTagUseListForPerson(useType, selectDeptId)
    // Null or empty records give null rather than an empty list.
    if (htTagUseRecordVoList.isNullOrEmpty()) {
        LogUtil.d("标签过滤 ${useType}场景下 没有标签使用记录 :$selectDeptId")
        return null
    }

    val htTagInfoList = mutableListOf<HtTagInfo>()
    val tagIdList = mutableListOf<String>()

    htTagUseRecordVoList.forEach {
        // An id is recorded only after a successful lookup, so each tag is added once, while an id
        // whose lookup returned null is queried again if it recurs.
        if (!tagIdList.contains(it.tagId)) {
            val tag = htTagInfoDao.getVoById(it.tagId)
            if (tag != null) {
                tagIdList.add(it.tagId)
                htTagInfoList.add(tag)
            }
        }
    }
    LogUtil.d("标签过滤 ${useType}场景下 标签使用记录数量:${htTagInfoList.size}")

    htTagInfoList.distinct()
    return htTagInfoList
}
