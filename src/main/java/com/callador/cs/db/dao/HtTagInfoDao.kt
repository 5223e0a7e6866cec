/*
 * Declares the Room data access interface for the ht_tag_info table; Room generates the
 * implementation, and every method is a suspend function, so callers run it from a coroutine.
 * Inserts either replace a conflicting row or skip it. Lookups filter by name, type, id lists,
 * department and owning uid, and serverId links local rows to server records for upload and
 * cleanup. Bulk SQL statements move rows with uid 0 to a real user and fill a missing
 * selectDeptId; count queries select the same rows, so callers can check whether an update has
 * anything to do.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtTagInfo

/**
 * 类描述：标签和属性数据访问
 */
@Dao
interface HtTagInfoDao {
    /**
     * 添加标签信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htTagInfo: HtTagInfo): List<Long>

    /**
     * 添加标签信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htTagInfo: HtTagInfo): Long

    /**
     * 添加标签信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htTagInfo: HtTagInfo): Long

    /**
     * 根据名称查询标签信息
     */
    @Query("SELECT * FROM ht_tag_info WHERE (realEdName=:name OR (realEdName is null and name=:name)) AND type=:type AND uid=:uid")
    suspend fun getPersonTagByName(name: String?, type: String?, uid: String?): HtTagInfo?

    /**
     * 根据内容查询标签信息
     */
    @Query("SELECT * FROM ht_tag_info WHERE (selfText is not null and selfText==:content) AND type='3'")
    suspend fun getPersonTagByContent(content: String?): HtTagInfo?

    /**
     * 查询人员标签列表
     */
    @Query("SELECT * FROM ht_tag_info WHERE type=:type AND uid=:uid")
    suspend fun getPersonTagList(type: String? = "3",uid: String?): List<HtTagInfo>

    /**
     * 根据ID列表查询标签信息
     */
    @Query("SELECT * FROM ht_tag_info WHERE _id in (:idList) ")
    suspend fun getVoByIdList(idList: List<String>): List<HtTagInfo>

    /**
     * 根据ID查询标签信息
     */
    @Query("SELECT * FROM ht_tag_info WHERE _id =:id ")
    suspend fun getVoById(id: String?): HtTagInfo

    /**
     * 根据ID列表和类型查询标签信息
     */
    @Query("SELECT * FROM ht_tag_info WHERE _id in (:idList) and type=:type")
    suspend fun getVoByIdListAndType(idList: List<String>, type: String?): List<HtTagInfo>

    /**
     * 更新标签信息
     */
    @Update
    suspend fun update(htTagInfo: HtTagInfo): Int

    /**
     * 更新标签信息
     */
    @Update
    suspend fun update(vararg htTagInfo: HtTagInfo?): Int

    /**
     * 删除标签信息
     */
    @Delete
    suspend fun delete(htTagInfo: HtTagInfo): Int

    /**
     * 删除标签信息
     */
    @Delete
    suspend fun delete(vararg htTagInfo: HtTagInfo?): Int

    /**
     * Returns only rows whose _id is in typeIds and that belong to uid. An empty list matches
     * nothing, and a null uid matches no row, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM ht_tag_info WHERE _id in (:typeIds) AND uid=:uid ")
    suspend fun getTypeList(typeIds: List<String>, uid: String?): List<HtTagInfo>

    /**
     * Adds a selectDeptId match to getTypeList; a null selectedDeptId returns no rows.
     */
    @Query("SELECT * FROM ht_tag_info WhERE selectDeptId=:selectedDeptId AND _id in (:typeIds) AND uid=:uid")
    suspend fun getTypeListBySelectDeptId(typeIds: List<String>, selectedDeptId: String?, uid: String?): List<HtTagInfo>

    /**
     * Narrows the department filter further by onOffType. The parameter order differs from the
     * column order in the query, with onOffStatus before selectedDeptId.
     */
    @Query("SELECT * FROM ht_tag_info WhERE selectDeptId=:selectedDeptId AND _id in (:typeIds) AND onOffType=:onOffStatus AND uid=:uid")
    suspend fun getTypeListBySelectDeptIdWithStatus(typeIds: List<String>, onOffStatus:String?, selectedDeptId: String?, uid: String?): List<HtTagInfo>

    /**
     * Same department filter plus an exact level match; level is a non-null Int.
     */
    @Query("SELECT * FROM ht_tag_info WhERE selectDeptId=:selectedDeptId AND _id in (:typeIds) AND level=:level AND uid=:uid")
    suspend fun getTypeListBySelectDeptIdWithLevel(typeIds: List<String>, selectedDeptId: String?,uid: String?,level: Int): List<HtTagInfo>

    /**
     * Every row of uid whose _id is outside typeIds. SQLite treats NOT IN () as true, so an empty
     * list returns all of the user's rows.
     */
    @Query("SELECT * FROM ht_tag_info WhERE _id not in (:typeIds) AND uid=:uid")
    suspend fun getTypeListNoSelectDeptId(typeIds: List<String>, uid: String?): List<HtTagInfo>

    /**
     * Rows of uid in the given department whose _id is in typeIds.
     */
    @Query("SELECT * FROM ht_tag_info WhERE selectDeptId=:selectedDeptId AND _id in (:typeIds) AND uid=:uid")
    suspend fun getAllTypeListByDeptId(typeIds: List<String>, selectedDeptId: String?, uid: String?): List<HtTagInfo>

    // 把 uid 为 defaultId 的记录归到当前用户
    @Query("UPDATE ht_tag_info SET uid=:uid WHERE uid=:defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Counts rows with no owner (uid 0), the rows that updateBySql with its default and
     * updateDeptUIdBySql reassign.
     */
    @Query("SELECT count(*) FROM ht_tag_info WHERE uid=0")
    suspend fun getNoUidCount(): Int

    /**
     * Counts the user's rows without a department (0 or NULL), the same set updateDeptIdBySql
     * fills, so a result of 0 means that update would change nothing.
     */
    @Query("SELECT count(*) FROM ht_tag_info WHERE uid=:uid AND (selectDeptId=0 or selectDeptId IS NULL)")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Rows of the given type and user whose serverId is NULL or 0, i.e. rows with no server record
     * yet.
     */
    @Query("SELECT * FROM ht_tag_info WHERE (serverId is null or serverId=0) and type=:type and uid=:uid")
    suspend fun getAllPersonNeedUploadData(type: String?, uid: String?): List<HtTagInfo>

    /**
     * Looks up one row by serverId within a department and a user.
     */
    @Query("SELECT * FROM ht_tag_info WHERE selectDeptId=:selectedDeptId AND serverId=:sid AND uid=:uid")
    suspend fun getVoByServerAndDeptIdAndUid(sid: String?, selectedDeptId: String?, uid: String?): HtTagInfo

    /**
     * Matches serverId alone, across all users.
     */
    @Query("SELECT * FROM ht_tag_info WHERE serverId=:serverId")
    suspend fun getByServerId(serverId: Long): HtTagInfo

    /**
     * Removes the user's rows whose serverId is not in the server list. With a non-empty list,
     * rows with a NULL serverId survive, because NULL NOT IN (...) is not true. An empty list
     * makes NOT IN true for every row, so all of the user's tags are deleted. Returns the number
     * of rows removed.
     */
    @Query("DELETE FROM ht_tag_info WHERE uid=:uid and serverId not in (:serverTagIds)")
    suspend fun deleteLocalByServer(serverTagIds: List<Long>, uid: Long): Int

    /**
     * Gives every row of uid without a department the supplied deptId and stamps updateTime; left
     * at its default, deptId is the empty string. Returns the number of rows changed.
     */
    @Query("UPDATE ht_tag_info SET selectDeptId=:deptId,updateTime=:updateTime WHERE uid=:uid and (selectDeptId is null or selectDeptId=0)")
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

    /**
     * Claims all rows with uid 0 for uid in one statement, setting the department and updateTime
     * at the same time, whereas updateBySql changes only uid.
     */
    @Query("UPDATE ht_tag_info SET uid=:uid,selectDeptId=:deptId,updateTime=:updateTime WHERE uid=0")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

}
