package com.callador.cs.dbold.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.callador.cs.dbold.entity.HtTagUseCaseOld

/**
 * 类描述：旧库标签使用记录，迁移时读出全部数据，迁移完成后删除
 */
@Dao
interface HtTagUseCaseDaoOld {

    @Delete
    suspend fun delete(dbInfo: Array<HtTagUseCaseOld>): Int

    @Query("select * from ht_tag_use_case")
    suspend fun getAllData(): List<HtTagUseCaseOld>
}
