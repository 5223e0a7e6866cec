/*
 * Room DAO for HtAudioUseCase rows. A row is keyed locally by id and on the server by vuuid, and
 * can also be found by fileUrl. Rows with a null vuuid are listed per uid, optionally narrowed to
 * given ids. The remaining SQL updates reassign uid and fill deptUid and deptId the same way the
 * sibling DAOs do.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtAudioUseCase

@Dao
interface HtAudioUseCaseDao {

    @Insert()
    suspend fun add(htAudio: HtAudioUseCase): Long

    /**
     * When the row conflicts it is skipped and -1 is returned, where add would throw.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htAudio: HtAudioUseCase): Long

    /**
     * The row is matched by primary key. The result is the number of rows updated, so it is 0 when
     * the row is not stored.
     */
    @Update
    suspend fun update(htAudio: HtAudioUseCase): Int

    @Delete
    suspend fun delete(htAudio: HtAudioUseCase): Int

    @Query("select * from HtAudioUseCase where id =:id limit 1")
    suspend fun getVoById(id: String?): HtAudioUseCase?

    @Query("select * from HtAudioUseCase where vuuid =:sid limit 1")
    suspend fun getVoByServerId(sid: String?): HtAudioUseCase?

    @Query("select * from HtAudioUseCase where fileUrl =:fileName limit 1")
    suspend fun getAudioByFileName(fileName: String?): HtAudioUseCase?

    @Query("select * from HtAudioUseCase where fileUrl in (:fileNames)")
    suspend fun getAudioByFileNames(fileNames: List<String>): List<HtAudioUseCase>

    /**
     * Only a NULL vuuid counts here. An empty-string vuuid is not listed, unlike
     * HtDailyRecordDao.getAllNeedUploadData.
     */
    @Query("select * from HtAudioUseCase where " +
            "uid = :uid and vuuid is null")
    suspend fun getNoServerDataList(uid: Long): List<HtAudioUseCase>

    /**
     * Room expands idList into one placeholder per element. An empty list gives "in ()", which
     * matches nothing, so the result is empty.
     */
    @Query("select * from HtAudioUseCase where " +
            "id in (:idList) and uid = :uid")
    suspend fun getNoServerDataListById(idList: List<String>,uid: Long): List<HtAudioUseCase>

    @Query("update HtAudioUseCase set uid = :defaultId where uid = :uid")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Reads the same vuuid column as getVoByServerId, but binds a Long instead of a String.
     */
    @Query("select * from HtAudioUseCase where vuuid =:serverId limit 1")
    suspend fun getByServerId(serverId: Long): HtAudioUseCase?

    @Query("select count(*) from HtAudioUseCase where uid = -1")
    suspend fun getNoUidCount(): Int

    /**
     * Fills deptUid and deptId on every row with deptUid = -1, whatever its uid. An omitted deptId
     * is written as "".
     */
    @Query("update HtAudioUseCase set deptUid = :uid,deptId = :deptId,updateTime=:updateTime where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("select count(*) from HtAudioUseCase where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Only rows with deptId exactly '' change, and a NULL deptId is left as it is. updateTime is
     * stamped on each changed row.
     */
    @Query("update HtAudioUseCase set deptId = :deptId,updateTime=:updateTime where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",updateTime: Long,uid: Long): Int
}
