package com.callador.cs.dbold.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.callador.cs.dbold.entity.HtWatermarkDetailOld

/**
 * 类描述：旧库水印部分，迁移时读出全部数据，迁移完成后删除
 */
@Dao
interface HtWatermarkDetailDaoOld {

    @Delete
    suspend fun delete(dbInfo: Array<HtWatermarkDetailOld>): Int

    @Query("select * from ht_watermark_detail")
    suspend fun getAllData(): List<HtWatermarkDetailOld>
}
