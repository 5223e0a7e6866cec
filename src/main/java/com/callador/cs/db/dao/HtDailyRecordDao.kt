/*
 * Room DAO for HtDailyRecord. It offers single and batch insert and update, lookups by id,
 * dailyRecordId or serverId, and per-user lists. Records whose vuuid is NULL or empty are the
 * upload candidates. Two RawQuery methods run SQL built at runtime, one returning rows and one a
 * single count, and SQL updates reassign uid and fill deptUid and deptId.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import com.callador.cs.db.entity.HtDailyRecord

@Dao
interface HtDailyRecordDao {

    @Insert()
    suspend fun add(htDailyRecord: HtDailyRecord): Long

    /**
     * Under the default abort strategy one conflict fails the batch. The returned list holds one
     * row id per element, in the same order.
     */
    @Insert()
    suspend fun add(htDailyRecord: Array<HtDailyRecord>): List<Long>

    @Update
    suspend fun update(dailyRecord: Array<HtDailyRecord>): Int

    @Update()
    suspend fun update(dailyRecord: HtDailyRecord): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htDailyRecord: HtDailyRecord): Long

    /**
     * Matches the id column, not dailyRecordId.
     */
    @Query("select * from HtDailyRecord where id =:id limit 1")
    suspend fun getHtAddress(id: String): HtDailyRecord?

    @Delete()
    suspend fun delete(dailyRecord: HtDailyRecord): Int

    /**
     * Matches the dailyRecordId column, which is separate from the id column read by getHtAddress.
     */
    @Query("select * from HtDailyRecord where dailyRecordId =:id limit 1")
    suspend fun getHtDailyRecordById(id: String): HtDailyRecord?

    @Query("update HtDailyRecord set lastUpdateTime = :lastUpdateTime ,'updateTime' = :lastUpdateTime where id =:dailyRecordId")
    suspend fun updateLastTime(dailyRecordId: String, lastUpdateTime: Long): Int

    /**
     * Both the NULL check and the '' check are needed, because "vuuid = ''" alone never matches a
     * NULL.
     */
    @Query("select * from HtDailyRecord where " +
            "uid = :uid and (vuuid is null or vuuid = '')")
    suspend fun getAllNeedUploadData(uid: Long): List<HtDailyRecord>

    @Query("select * from HtDailyRecord where " +
            "uid = :uid")
    suspend fun getAllByUser(uid: Long): List<HtDailyRecord>

    /**
     * deptId must match exactly. Records with an empty deptId are returned only when "" is passed.
     */
    @Query("select * from HtDailyRecord where " +
            "uid = :uid and deptId=:deptId")
    suspend fun getAllByUserDeptId(uid: Long,deptId: String): List<HtDailyRecord>

    @Query("select * from HtDailyRecord where serverId =:serverId limit 1")
    suspend fun getByServerId(serverId: Long): HtDailyRecord?

    @Query("select count(*) from HtDailyRecord where uid = -1")
    suspend fun getNoUidCount(): Int

    /**
     * Reassigns all of uid's records to defaultId (0 by default) and returns the count.
     */
    @Query("update HtDailyRecord set uid = :defaultId where uid = :uid")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    @Query("update HtDailyRecord set deptUid = :uid,deptId = :deptId,updateTime=:updateTime where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("select count(*) from HtDailyRecord where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    @Query("update HtDailyRecord set deptId = :deptId,updateTime=:updateTime where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",updateTime: Long,uid: Long): Int

    /**
     * An empty idList expands to "IN ()" and returns an empty list.
     */
    @Query("select * from HtDailyRecord where  serverId IN (:idList)")
    suspend fun getAllListByIds(idList: List<String>): List<HtDailyRecord>

    /**
     * The caller's query must select HtDailyRecord columns, with its arguments already bound in
     * the SupportSQLiteQuery, so Room can map each row.
     */
    @RawQuery
    suspend fun runtimeQueryList(sortQuery: SupportSQLiteQuery?): List<HtDailyRecord>

    /**
     * Room reads the first column of the first row as the Int result, so the query should be a
     * single count such as select count(*).
     */
    @RawQuery
    suspend fun runtimeQueryCount(sortQuery: SupportSQLiteQuery?): Int
}
