/*
 * Declares the Room data access interface for ht_weather_info, with inserts that replace or skip
 * conflicting rows, lookup by _id or serverId, a single-row update, and bulk statements that
 * reassign uid 0 rows and fill a missing modifyDeptId.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtWeatherInfo

/**
 * 类描述：天气相关
 */
@Dao
interface HtWeatherDao {
    /**
     * 添加天气信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htWeatherInfo: HtWeatherInfo): List<Long>

    /**
     * 添加天气信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htWeatherInfo: HtWeatherInfo): Long


    /**
     * 添加天气信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htWeatherInfo: HtWeatherInfo): Long

    /**
     * Looks up a row by local _id; unlike getByServerId, the return type is non-null.
     */
    @Query("SELECT * FROM ht_weather_info WHERE _id = :id")
    suspend fun getHtWeather(id: String): HtWeatherInfo

    /**
     * Returns null when no row has this serverId.
     */
    @Query("SELECT * FROM ht_weather_info WHERE serverId=:serverId ")
    suspend fun getByServerId(serverId: Long): HtWeatherInfo?

    @Update
    suspend fun update(htWeatherInfo: HtWeatherInfo): Int

    // 把 uid 为 defaultId 的记录归到当前用户
    @Query("UPDATE ht_weather_info SET uid=:uid WHERE uid=:defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Counts ownerless rows with uid 0.
     */
    @Query("SELECT count(*) FROM ht_weather_info WHERE uid=0")
    suspend fun getNoUidCount(): Int

    /**
     * Counts the user's rows with selectDeptId 0 or NULL.
     */
    @Query("SELECT count(*) FROM ht_weather_info WHERE uid=:uid AND (selectDeptId=0 or selectDeptId IS NULL)")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Sets modifyDeptId and localTime on the user's rows lacking a department; deptId defaults to
     * the empty string.
     */
    @Query("UPDATE ht_weather_info SET modifyDeptId=:deptId,localTime=:updateTime WHERE (modifyDeptId is null or modifyDeptId=0) AND uid=:uid")
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

    /**
     * Claims every uid 0 row for uid in one statement, setting modifyDeptId and localTime as well.
     */
    @Query("UPDATE ht_weather_info SET uid=:uid,modifyDeptId=:deptId,localTime=:updateTime WHERE uid=0")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

}
