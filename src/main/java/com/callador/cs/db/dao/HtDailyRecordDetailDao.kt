/*
 * Room DAO for HtDailyRecordDetail, child rows tied to a parent record by dailyRecordId. A detail
 * is read by id, by audioID, or by id checked against its parent. Per parent, details are listed
 * by status: status 0 in loadAllDetails, status 1 with an audio id in loadDetails, and status 1 of
 * one type in loadDetailsByPhotos. Insert, delete, vararg update and the uid and dept SQL updates
 * complete it.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtDailyRecordDetail

@Dao
interface HtDailyRecordDetailDao {

    @Query("select * from HtDailyRecordDetail"
            + " where id = :id limit 1")
    suspend fun getDetail(id: String): HtDailyRecordDetail?

    @Query("select * from HtDailyRecordDetail"
            + " where audioID = :audioId limit 1")
    suspend fun getDetailByAudio(audioId: String): HtDailyRecordDetail?

    @Query("select * from HtDailyRecordDetail"
            + " where id = :id and dailyRecordId = :dailyRecordId limit 1")
    /**
     * Returns null when the id exists but belongs to a different dailyRecordId.
     */
    suspend fun getDetailWithParent(id: String, dailyRecordId: String): HtDailyRecordDetail?

    @Query("select * from HtDailyRecordDetail"
            + " where dailyRecordId = :dailyRecordId and status = 0")
    /**
     * Despite the name, only details with status 0 are returned.
     */
    suspend fun loadAllDetails(dailyRecordId: String): List<HtDailyRecordDetail>

    @Query("select * from HtDailyRecordDetail"
            + " where dailyRecordId = :dailyRecordId and status = 1 and audioID is not null and audioID != ''")
    /**
     * Returns status 1 details whose audioID is neither NULL nor empty.
     */
    suspend fun loadDetails(dailyRecordId: String): List<HtDailyRecordDetail>

    @Query("select * from HtDailyRecordDetail"
            + " where dailyRecordId = :dailyRecordId and type = :type and status = 1")
    /**
     * type is compared as text and defaults to "1". Passing another value lists the status 1
     * details of that type.
     */
    suspend fun loadDetailsByPhotos(dailyRecordId: String, type: String = "1"): List<HtDailyRecordDetail>

    @Insert()
    suspend fun add(htDailyRecordDetail: HtDailyRecordDetail): Long

    @Insert()
    suspend fun add(htDailyRecordDetail: Array<HtDailyRecordDetail>): List<Long>

    /**
     * Returns -1 when the detail conflicts with a stored row, instead of throwing as add does.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htDailyRecordDetail: HtDailyRecordDetail): Long

    @Delete()
    suspend fun delete(htDailyRecordDetail: HtDailyRecordDetail): Int

    /**
     * Each detail is matched by primary key and the result is the total updated. For example,
     * three details of which one is not stored return 2.
     */
    @Update()
    suspend fun update(vararg htDailyRecordDetail: HtDailyRecordDetail): Int

    @Query("update HtDailyRecordDetail set uid = :defaultId where uid = :uid")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    @Query("select * from HtDailyRecordDetail where serverId =:serverId limit 1")
    suspend fun getByServerId(serverId: Long): HtDailyRecordDetail?

    @Query("select count(*) from HtDailyRecordDetail where uid = -1")
    suspend fun getNoUidCount(): Int

    /**
     * Applies to deptUid = -1 rows of all users, writing uid into deptUid.
     */
    @Query("update HtDailyRecordDetail set deptUid = :uid,deptId = :deptId,updateTime=:updateTime where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("select count(*) from HtDailyRecordDetail where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Fills deptId and updateTime only where deptId is exactly ''.
     */
    @Query("update HtDailyRecordDetail set deptId = :deptId,updateTime=:updateTime where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",updateTime: Long, uid: Long): Int

}
