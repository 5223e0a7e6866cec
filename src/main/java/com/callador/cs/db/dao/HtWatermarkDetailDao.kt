/*
 * Declares the Room data access interface for ht_watermark_detail, whose rows belong to a
 * watermark through wid and are described by partId and partType. Queries fetch all parts of a
 * watermark, a single part, or parts outside given types. The custom lookup and casDeleteDetails
 * treat the 'custom' part type specially. serverId links rows to server records, and bulk
 * statements reassign uid 0 rows and fill a missing modifyDeptId.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtWatermarkDetail

/**
 * 类描述：水印详细数据库访问
 */
@Dao
interface HtWatermarkDetailDao {
    /**
     * 添加水印详细信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htWatermarkDetail: HtWatermarkDetail): List<Long>

    /**
     * 添加水印详细信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htWatermarkDetail: HtWatermarkDetail): Long

    /**
     * 添加水印详细信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htWatermarkDetail: HtWatermarkDetail): Long

    /**
     * 删除水印详细信息
     */
    @Delete
    suspend fun delete(htWatermarkDetail: HtWatermarkDetail): Int

    /**
     * 删除水印详细信息
     */
    @Delete
    suspend fun delete(vararg htWatermarkDetail: HtWatermarkDetail?): Int

    /**
     * 更新水印详细信息
     */
    @Update
    suspend fun update(vararg htWatermarkDetail: HtWatermarkDetail?): Int

    /**
     * 根据ID查询水印详细信息
     */
    @Query("SELECT * FROM ht_watermark_detail WHERE _id=:id")
    suspend fun getWatermarkDetail(id: String): HtWatermarkDetail

    /**
     * 根据水印ID查询自定义的水印详细信息
     */
    @Query("SELECT * FROM ht_watermark_detail WHERE wid=:id AND (`group` is null or `group`='custom') AND (partType!=:partType or partType is null)")
    suspend fun getCustomWatermarkDetails(id: String, partType: String = "custom"): List<HtWatermarkDetail>

    /**
     * 根据ID和类型查询水印详细信息
     */
    @Query("SELECT * FROM ht_watermark_detail WHERE partId=:id AND partType=:partType")
    suspend fun getSingleWatermarkDetails(id: String, partType: String): HtWatermarkDetail

    /**
     * 根据水印ID查询全部水印详细信息
     */
    @Query("SELECT * FROM ht_watermark_detail WHERE wid=:id ")
    suspend fun getAllWatermarkDetails(id: String): List<HtWatermarkDetail>

    /**
     * 根据水印ID查询不在排除类型中的水印详细信息
     */
    @Query("SELECT * FROM ht_watermark_detail WHERE wid=:waterMarkId AND partType not in (:notIncludeTypeList)")
    suspend fun getWatermarkDetails(waterMarkId: String, notIncludeTypeList: List<String>): List<HtWatermarkDetail>

    /**
     * Returns null when no detail has this serverId.
     */
    @Query("SELECT * FROM ht_watermark_detail WHERE serverId=:serverId ")
    suspend fun getByServerId(serverId: Long): HtWatermarkDetail?

    @Query("DELETE FROM ht_watermark_detail WHERE wid=:id and (partType!='custom' or partType is null)")
    suspend fun casDeleteDetails(id: String): Int

    // 把 uid 为 defaultId 的记录归到当前用户
    @Query("UPDATE ht_watermark_detail SET uid=:uid WHERE uid=:defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Counts ownerless rows (uid 0), the rows updateDeptUIdBySql claims.
     */
    @Query("SELECT count(*) FROM ht_watermark_detail WHERE uid=0")
    suspend fun getNoUidCount(): Int

    /**
     * Counts the user's rows whose selectDeptId is 0 or NULL.
     */
    @Query("SELECT count(*) FROM ht_watermark_detail WHERE uid=:uid AND (selectDeptId=0 or selectDeptId IS NULL)")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Sets modifyDeptId and localTime on the user's rows lacking a modifyDeptId; deptId is
     * non-null here and defaults to the empty string.
     */
    @Query("UPDATE ht_watermark_detail SET modifyDeptId=:deptId,localTime=:updateTime WHERE uid=:uid and (modifyDeptId is null or modifyDeptId=0)")
    suspend fun updateDeptIdBySql(deptId: String = "", updateTime:Long, uid: Long): Int

    /**
     * Claims uid 0 rows for uid, also setting modifyDeptId and localTime, and returns how many
     * rows changed.
     */
    @Query("UPDATE ht_watermark_detail SET uid=:uid,modifyDeptId=:deptId,localTime=:updateTime WHERE uid=0")
    suspend fun updateDeptUIdBySql(deptId: String = "", updateTime:Long, uid: Long): Int

    /**
     * 添加水印详细信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAll(vararg htWatermarkDetail: HtWatermarkDetail): List<Long>
}
