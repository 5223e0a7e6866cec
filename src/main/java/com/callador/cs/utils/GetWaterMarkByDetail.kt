/*
 * Loads the watermark info that a detail's watermarkId points to, then reloads the details under
 * that info's id and bundles both into a DBWatermarkInfo.
 */
package com.callador.cs.utils

import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.relationbean.DBWatermarkInfo

/**
 * 通过水印明细获得相应的水印信息。
 * 必须在协程里面调用。
 */
suspend fun getWaterMarkByDetail(htWatermarkDetail:HtWatermarkDetail):DBWatermarkInfo?{
    htWatermarkDetail.watermarkId?.also {
        val dbWatermarkInfo = htWatermarkInfoDao.getWatermarkInfo(it)
        // A missing info row is logged and returns null, the same as a null watermarkId.
        if(dbWatermarkInfo == null){
            LogUtil.d("获取相册的水印信息 没有db水印信息:${htWatermarkDetail.watermarkId}!!")
            return null
        }

        // Uses the loaded info's id rather than the input detail, with the same "original_data"
        // list that getWaterMarkByInfo passes.
        val htWatermarkDetails = htWatermarkDetailDao.getWatermarkDetails(dbWatermarkInfo.id,
            listOf("original_data")).toMutableList()

        return DBWatermarkInfo(dbWatermarkInfo,htWatermarkDetails)
    }
    return null
}
