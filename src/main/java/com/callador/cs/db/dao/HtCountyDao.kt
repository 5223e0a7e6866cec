package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callador.cs.db.entity.CountyEntity

/**
 * 类描述：区县数据访问
 */
@Dao
interface HtCountyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htAddressInfo: CountyEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htAddressInfo: Array<CountyEntity>): List<Long>

    @Query("select * from county_entity where id = :id")
    suspend fun getDetail(id: String): CountyEntity?

    @Query("select * from county_entity where county_name = :name")
    suspend fun getDetailByName(name: String): CountyEntity?

    @Query("select * from county_entity ")
    suspend fun getList(): List<CountyEntity>
}
