package com.callador.cs.dbold.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.callador.cs.dbold.entity.HtWatermarkInfoOld

/**
 * 类描述：旧库照片水印，迁移时读出全部数据，迁移完成后删除
 */
@Dao
interface HtWatermarkInfoDaoOld {

    @Delete
    suspend fun delete(dbInfo: Array<HtWatermarkInfoOld>): Int

    @Query("select * from ht_watermark_info")
    suspend fun getAllData(): List<HtWatermarkInfoOld>
}
