/*
 * Declares the Room data access interface for ht_tag_use_case, whose rows link a tag (tagId,
 * serverTagId or useTagId) to a place or relation id, an optional photo id in use_pid, a usedType
 * and an owning uid. Lookups narrow by these keys and by modifyDeptId. Several lookups join
 * ht_tag_info on useTagId, so they return only rows whose useTagId matches an ht_tag_info row.
 * serverId and isDeleted drive sync, selecting rows with no server id and flagged rows that have
 * one. Bulk statements reassign uid 0 rows and fill a missing modifyDeptId.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtTagUseCase

/**
 * 类描述：标签数据访问
 */
@Dao
interface HtTagUseCaseDao {
    /**
     * 添加标签使用信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htTagUseCase: HtTagUseCase): List<Long>

    /**
     * 添加标签使用信息
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htTagUseCase: HtTagUseCase): Long

    /**
     * 添加标签使用信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htTagUseCase: HtTagUseCase): Long

    /**
     * 查询标签使用列表
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE use_place_id=:use_place_id AND usedType=:usedType AND uid=:uid")
    suspend fun getTagUseList(use_place_id: String?, usedType: String?, uid: String?): List<HtTagUseCase>

    /**
     * Like getTagUseList without the place filter: all of the user's rows of one usedType.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE usedType=:usedType AND uid=:uid")
    suspend fun getAllTagUseList(usedType: String?, uid: String?): List<HtTagUseCase>

    /**
     * Also restricts rows to modifyDeptId equal to selectDeptId; a null selectDeptId returns an
     * empty list.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE usedType=:usedType AND uid=:uid AND modifyDeptId=:selectDeptId")
    suspend fun getAllTagUseListBySelectId(usedType: String?, uid: String?, selectDeptId: String?): List<HtTagUseCase>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE id=:id ")
    suspend fun getTagUseById(id: String?): HtTagUseCase?

    @Query("SELECT * FROM ht_tag_use_case WHERE serverTagId=:serverTagId AND uid=:uid")
    suspend fun getTagUsesByTagServerId(serverTagId: Long, uid: String?): List<HtTagUseCase>

    /**
     * Returns null when no row has this serverId.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE serverId=:serverId ")
    suspend fun getByServerId(serverId: Long): HtTagUseCase?

    @Query("SELECT * FROM ht_tag_use_case WHERE serverTagId=:serverTagId AND modifyDeptId=:selectDeptId AND uid=:uid")
    suspend fun getTagUsesByServerTagSelectDeptId(serverTagId: Long, selectDeptId: String?, uid: String?): List<HtTagUseCase>

    /**
     * Matches the local tagId within one department and user, returning every matching row.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE tagId=:tagId AND modifyDeptId=:selectDeptId AND uid=:uid")
    suspend fun getTagUsesByTagSelectDeptId(tagId: String?, selectDeptId: String?, uid: String?): List<HtTagUseCase>

    /**
     * Same tagId lookup without the department filter.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE tagId=:tagId AND uid=:uid")
    suspend fun getTagUsesByTagId(tagId: String?, uid: String?): List<HtTagUseCase>

    /**
     * Expects at most one row for this tag, place, usedType and uid, and returns null when none
     * matches.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE tagId=:tagId and use_place_id=:use_place_id AND usedType=:usedType AND uid=:uid")
    suspend fun getTagUseByPlaceId(tagId: String?, use_place_id: String?, usedType: String?, uid: String?): HtTagUseCase?

    @Query("SELECT * FROM ht_tag_use_case WHERE serverTagId=:serverTagId and use_place_id=:use_place_id AND usedType=:usedType AND uid=:uid")
    suspend fun getTagUseByServerPlaceId(serverTagId: String?, use_place_id: String?, usedType: String?, uid: String?): HtTagUseCase?

    @Query("SELECT tag.* FROM ht_tag_use_case as tag INNER JOIN ht_tag_info as info ON tag.useTagId=info._id WHERE tag.relationUseId=:relationUseId AND info._id=:tagId AND tag.uid=:uid AND tag.usedType=:usedType")
    suspend fun getTagUseListByRelationId(relationUseId: String?, tagId: String?, uid: String?, usedType: String? = "3"): List<HtTagUseCase>

    /**
     * Photo-level rows of one tag inside a relation. use_pid must be set, non-zero and one of
     * photoIds. The join drops rows whose useTagId has no ht_tag_info row, so info._id=:tagId
     * compares tagId with useTagId, not with the tagId column.
     */
    @Query("SELECT tag.* FROM ht_tag_use_case as tag INNER JOIN ht_tag_info as info ON tag.useTagId=info._id WHERE " +
            "tag.use_pid IS NOT NULL AND tag.use_pid!=0 AND tag.relationUseId=:relationUseId " +
            "AND tag.use_pid IN (:photoIds) AND info._id=:tagId AND tag.uid=:uid AND tag.usedType=:usedType")
    /**
     * usedType defaults to "3", so callers that omit it see only rows of that type; an empty
     * photoIds list returns nothing.
     */
    suspend fun getTagUseListByTagPidList(photoIds: List<String>, relationUseId: String?, tagId: String?, uid: String?, usedType: String? = "3"): List<HtTagUseCase>

    /**
     * Same photo-level filter for a single photoId across all tags. The join still requires a
     * matching ht_tag_info row, although no column of it is read.
     */
    @Query("SELECT tag.* FROM ht_tag_use_case as tag INNER JOIN ht_tag_info as info ON tag.useTagId=info._id WHERE " +
            "tag.use_pid IS NOT NULL AND tag.use_pid!=0 AND tag.relationUseId=:relationUseId " +
            "AND tag.use_pid=:photoId AND tag.uid=:uid AND tag.usedType=:usedType")
    suspend fun getTagUseListByPid(photoId: String?, relationUseId: String?, uid: String?, usedType: String? = "3"): List<HtTagUseCase>

    /**
     * Counterpart for rows with no photo id (use_pid NULL or 0): here the photo is matched through
     * selfUseId instead of use_pid.
     */
    @Query("SELECT tag.* FROM ht_tag_use_case as tag INNER JOIN ht_tag_info as info ON tag.useTagId=info._id WHERE (tag.use_pid IS NULL OR tag.use_pid=0) AND tag.relationUseId=:relationUseId AND tag.selfUseId=:photoId AND tag.uid=:uid AND tag.usedType=:usedType")
    suspend fun getTagUseListByOnePhoto(photoId: String?, relationUseId: String?, uid: String?, usedType: String? = "3"): List<HtTagUseCase>

    /**
     * Every tag on any of the listed photos in the relation; differs from
     * getTagUseListByTagPidList only by dropping the tag filter.
     */
    @Query("SELECT tag.* FROM ht_tag_use_case as tag INNER JOIN ht_tag_info as info ON tag.useTagId=info._id WHERE " +
            "tag.use_pid IS NOT NULL AND tag.use_pid!=0 AND tag.relationUseId=:relationUseId " +
            "AND tag.use_pid IN (:photoIds) AND tag.uid=:uid AND tag.usedType=:usedType")
    suspend fun getTagUseListByPidList(photoIds: List<String>, relationUseId: String?, uid: String?, usedType: String? = "3"): List<HtTagUseCase>

    /**
     * Matches the local tagId against the list for one user, any usedType.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE tagId in (:tagIdLists) AND uid=:uid")
    suspend fun getTagUseByTagList(tagIdLists: List<String>, uid: String?): List<HtTagUseCase>

    /**
     * Overload that adds a usedType filter; it is told apart from the two-parameter version by
     * taking three parameters, with usedType first.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE tagId in (:tagIdLists) AND usedType=:usedType AND uid=:uid")
    suspend fun getTagUseByTagList(usedType: String?, tagIdLists: List<String>, uid: String?): List<HtTagUseCase>

    /**
     * Same lookup keyed by server tag ids, passed as strings.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE serverTagId in (:serverTagIdLists) AND uid=:uid")
    suspend fun getTagUseByServerTagList(serverTagIdLists: List<String>, uid: String?): List<HtTagUseCase>

    /**
     * Rows of a form (relationUseId) that already have a non-zero serverId; usedType defaults to
     * "2".
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE relationUseId=:formId AND uid=:uid AND usedType=:usedType AND serverId is not null AND serverId!=0")
    suspend fun getFormTagUseList(formId: String?, uid: String?, usedType: String? = "2"): List<HtTagUseCase>

    /**
     * Same filter as getFormTagUseList, but usedType defaults to "3".
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE relationUseId=:formId AND uid=:uid AND usedType=:usedType AND serverId is not null AND serverId!=0")
    suspend fun getFormPhotoTagUseList(formId: String?, uid: String?, usedType: String? = "3"): List<HtTagUseCase>

    /**
     * Rows with serverId NULL or 0, regardless of usedType or isDeleted.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE (serverId is null or serverId=0) AND uid=:uid")
    suspend fun getNoServerDataList(uid: String?): List<HtTagUseCase>

    /**
     * Rows flagged isDeleted=1 that also have a server id greater than 0.
     */
    @Query("SELECT * FROM ht_tag_use_case WHERE isDeleted=1 AND serverId is not null AND serverId>0 AND uid=:uid")
    suspend fun getDeleteHasSidList(uid: String?): List<HtTagUseCase>

    /**
     * Counts ownerless rows (uid 0), the set that updateBySql with its default and
     * updateDeptUIdBySql reassign.
     */
    @Query("SELECT count(*) FROM ht_tag_use_case WHERE uid=0")
    suspend fun getNoUidCount(): Int

    /**
     * Counts the user's rows with modifyDeptId 0 or NULL, the same set updateDeptIdBySql fills.
     */
    @Query("SELECT count(*) FROM ht_tag_use_case WHERE uid=:uid AND (modifyDeptId=0 or modifyDeptId IS NULL)")
    suspend fun getNoDeptCount(uid: Long): Int

    // 把 uid 为 defaultId 的记录归到当前用户
    @Query("UPDATE ht_tag_use_case SET uid=:uid WHERE uid=:defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Fills modifyDeptId and sets localTime on those rows; deptId defaults to the empty string.
     * Returns the number of rows changed.
     */
    @Query("UPDATE ht_tag_use_case SET modifyDeptId=:deptId,localTime=:updateTime WHERE uid=:uid and (modifyDeptId is null or modifyDeptId=0)")
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

    /**
     * Claims uid 0 rows for uid and sets their modifyDeptId and localTime in one statement.
     */
    @Query("UPDATE ht_tag_use_case SET uid=:uid,modifyDeptId=:deptId,localTime=:updateTime WHERE uid=0")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime:Long, uid: Long): Int

    /**
     * 更新标签使用信息
     */
    @Update
    suspend fun update(htTagUseCase: HtTagUseCase): Int

    /**
     * 更新标签使用信息
     */
    @Update
    suspend fun update(vararg htTagUseCase: HtTagUseCase?): Int

    /**
     * 删除标签使用信息
     */
    @Delete
    suspend fun delete(htTagUseCase: HtTagUseCase): Int

    /**
     * 删除标签使用信息
     */
    @Delete
    suspend fun delete(vararg htTagUseCase: HtTagUseCase?): Int
}
