package com.callador.cs.dbold.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.callador.cs.dbold.entity.HtWeatherInfoOld

/**
 * 类描述：旧库天气信息，迁移时读出全部数据，迁移完成后删除
 */
@Dao
interface HtWeatherDaoOld {

    @Delete
    suspend fun delete(dbInfo: Array<HtWeatherInfoOld>): Int

    @Query("select * from ht_weather_info")
    suspend fun getAllData(): List<HtWeatherInfoOld>
}
