/*
 * Bundles a watermark info row with its details, looked up by the info id, into one
 * DBWatermarkInfo.
 */
package com.callador.cs.utils

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo

/**
 * 通过水印信息的数据获取对应的水印明细列表。
 * 必须在协程里面调用。
 */
suspend fun getWaterMarkByInfo(htWatermarkInfo: HtWatermarkInfo):DBWatermarkInfo?{
    // A null id returns null without running a query.
    return htWatermarkInfo.id?.let {
        DBWatermarkInfo(
            htWatermarkInfo,
            htWatermarkDetailDao.getWatermarkDetails(
                it, listOf("original_data")).toMutableList()
        )
    }
}
