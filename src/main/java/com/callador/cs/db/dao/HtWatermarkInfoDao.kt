/*
 * Declares the Room data access interface for ht_watermark_info. Rows are found by local _id, by
 * serverId or by the isCamera flag. The needUploaded flag and serverId split rows into ones
 * without a server record and ones that already have one. Bulk SQL reassigns uid 0 rows and fills
 * modifyDeptId, returning affected row counts.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtWatermarkInfo

/**
 * 类描述：水印信息库访问
 */
@Dao
interface HtWatermarkInfoDao {
    /**
     * 添加水印信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htWatermarkInfo: HtWatermarkInfo): List<Long>

    /**
     * 添加水印信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htWatermarkInfo: HtWatermarkInfo): Long

    /**
     * 添加水印信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htWatermarkInfo: HtWatermarkInfo): Long

    /**
     * 删除水印信息
     */
    @Delete
    suspend fun delete(htWatermarkInfo: HtWatermarkInfo): Int

    /**
     * 更新水印信息
     */
    @Update
    suspend fun update(htWatermarkInfo: HtWatermarkInfo): Int

    /**
     * 更新水印信息
     */
    @Update
    suspend fun update(vararg htWatermarkInfo: HtWatermarkInfo?): Int

    /**
     * 获取水印信息
     */
    @Query("SELECT * FROM ht_watermark_info WHERE _id=:id ")
    suspend fun getWatermarkInfo(id: String): HtWatermarkInfo?

    @Query("SELECT * FROM ht_watermark_info WHERE serverId=:serverId ")
    suspend fun getByServerId(serverId: Long): HtWatermarkInfo?

    @Query("SELECT * FROM ht_watermark_info WHERE isCamera=:isCamera ")
    suspend fun getCameraWatermarkInfo(isCamera: Int = 1): HtWatermarkInfo?

    @Query("SELECT * FROM ht_watermark_info WHERE (serverId=0 or serverId is null) ")
    suspend fun getNoServerDataList(): List<HtWatermarkInfo>

    /**
     * Rows flagged needUploaded that already have a server id greater than 0.
     */
    @Query("SELECT * FROM ht_watermark_info WHERE needUploaded=1 AND serverId>0 ")
    suspend fun getAllNeedUpdateServerData(): List<HtWatermarkInfo>

    /**
     * All rows flagged needUploaded, whether or not a server id exists, so this is a superset of
     * getAllNeedUpdateServerData.
     */
    @Query("SELECT * FROM ht_watermark_info WHERE needUploaded=1 ")
    suspend fun getAllNeedUploadData(): List<HtWatermarkInfo>

    // 把 uid 为 defaultId 的记录归到当前用户
    @Query("UPDATE ht_watermark_info SET uid=:uid WHERE uid=:defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Counts ownerless rows with uid 0.
     */
    @Query("SELECT count(*) FROM ht_watermark_info WHERE uid=0")
    suspend fun getNoUidCount(): Int

    /**
     * Counts the user's rows with selectDeptId 0 or NULL.
     */
    @Query("SELECT count(*) FROM ht_watermark_info WHERE uid=:uid AND (selectDeptId=0 or selectDeptId IS NULL)")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Fills modifyDeptId and localTime on the user's rows without one; deptId defaults to the
     * empty string. Returns the number of rows changed.
     */
    @Query("UPDATE ht_watermark_info SET modifyDeptId=:deptId,localTime=:updateTime WHERE uid=:uid and (modifyDeptId is null or modifyDeptId=0)")
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

    /**
     * Claims uid 0 rows for uid, setting modifyDeptId and localTime too.
     */
    @Query("UPDATE ht_watermark_info SET uid=:uid,modifyDeptId=:deptId,localTime=:updateTime WHERE uid=0")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

}
