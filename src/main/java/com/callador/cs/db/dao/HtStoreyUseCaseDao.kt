/*
 * Room data-access interface over cs_ht_storey_use_case, whose rows tie a used_rela_id to a
 * use_place_id and a used_place_id under a used_type, owned by sync_user. Reads filter on these
 * columns for one sync_user, often with is_del 0, and split rows on whether sync_date equals
 * -211211; several lookups default used_type to "2" or "3". Writes are key-based inserts, updates
 * and deletes, plus bulk SQL that hands sync_user-0 rows to a user and sets upload_d_no. Count
 * queries report the rows that still have sync_user 0 or an empty upload_d_no.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtStoreyUseCase

@Dao
interface HtStoreyUseCaseDao {
    /**
     * REPLACE deletes any row that clashes on a key before inserting, so the returned row ids, in
     * argument order, belong to the newly inserted rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htStoreyUseCase: HtStoreyUseCase): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htStoreyUseCase: HtStoreyUseCase):Long
    /**
     * Returns -1 when a clashing row already exists and the record is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htStoreyUseCase: HtStoreyUseCase):Long
    /**
     * Kotlin chooses the single-item update for one argument; both versions return the number of
     * rows matched by primary key.
     */
    @Update
    suspend fun update(vararg htStoreyUseCase : HtStoreyUseCase):Int

    @Update
    suspend fun update(htStoreyUseCase : HtStoreyUseCase):Int

    @Delete
    suspend fun delete(htStoreyUseCase: HtStoreyUseCase):Int
    @Delete
    suspend fun delete(vararg htStoreyUseCase: HtStoreyUseCase):Int

    /**
     * Matches used_rela_id only, with no used_type, is_del or sync_date filter;
     * getStoreyUseByServerStoreyList runs the same SQL.
     */
    @Query("select * from cs_ht_storey_use_case where used_rela_id in (:storeyIdLists) and sync_user == :uid ")
    suspend fun getStoreyUseByStoreyList(storeyIdLists: List<String>,uid: String): List<HtStoreyUseCase>?

    @Query("select * from cs_ht_storey_use_case where sync_user == :uid and sync_date != -211211")
    suspend fun getNoServerDataList(uid: String): List<HtStoreyUseCase>?
    @Query("select * from cs_ht_storey_use_case where id == :id")
    suspend fun getStoreyUseById(id: String): HtStoreyUseCase?
    /**根据use_used_rela_id获取楼层使用信息,*/
    @Query("select * from cs_ht_storey_use_case where used_rela_id in (:serverStoreyIdLists) and sync_user == :uid ")
    suspend fun getStoreyUseByServerStoreyList(serverStoreyIdLists: List<String>,uid: String): List<HtStoreyUseCase>?
    /**根据use_used_rela_id获取楼层使用信息,*/
    @Query("select * from cs_ht_storey_use_case where used_rela_id in (:storeyIdLists) and used_type == :usedType and sync_user == :uid ")
    suspend fun getStoreyUseByStoreyList(usedType:String,storeyIdLists: List<String>,uid: String): List<HtStoreyUseCase>?

    /**根据use_place_id获取楼层使用信息,*/
    @Query("select * from cs_ht_storey_use_case where use_place_id == :use_place_id and used_type == :usedType and sync_user == :uid ")
    suspend fun getStoreyUseList(use_place_id:String,usedType:String,uid: String): List<HtStoreyUseCase>?
    /**根据use_place_id获取楼层使用信息,*/
    @Query("select * from cs_ht_storey_use_case where use_place_id == :use_place_id and used_rela_id == :storeyId and used_type == :usedType and sync_user == :uid limit 1")
    suspend fun getStoreyUseByPlaceId(storeyId:String,use_place_id:String,usedType:String,uid: String): HtStoreyUseCase?
    /**根据use_place_id获取楼层使用信息,*/
    @Query("select * from cs_ht_storey_use_case where use_place_id == :use_place_id and used_rela_id == :serverStoreyId and used_type == :usedType and sync_user == :uid limit 1")
    suspend fun getStoreyUseByServerPlaceId(serverStoreyId:String,use_place_id:String,usedType:String,uid: String): HtStoreyUseCase?

    @Query("SELECT * from cs_ht_storey_use_case where is_del != -11111 and sync_user == :uid")
    suspend fun getDeleteHasSidList(uid: String): List<HtStoreyUseCase>
    /**获取wbs使用的下拉列表*/
    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and sync_user == :uid and use_place_id == :formId and is_del == 0")
    suspend fun getFormWbsUseList(formId: String,uid: String,usedType: String = "2"):List<HtStoreyUseCase>

    /**
     * usedType defaults to "3", so a call without it returns only live type-3 rows for the place
     * and user.
     */
    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and is_del == 0 and use_place_id == :relationUseId and sync_user == :uid")
    suspend fun getOnePlaceWbsPhotoUseList(relationUseId: String,uid: String,usedType: String = "3"): List<HtStoreyUseCase>

    /**
     * The ids passed as photoIds are compared with used_rela_id; an empty list returns nothing.
     */
    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and is_del == 0 and used_rela_id in (:photoIds) and use_place_id == :relationUseId and sync_user == :uid")
    suspend fun getStoreyUseListByPidList(photoIds:List<String>,relationUseId: String,uid: String,usedType: String = "3"): List<HtStoreyUseCase>

    /**
     * Runs the same filter as getStoreyUseListByOnePhoto and getStoreyUseListByRelationId, so
     * given the same id all three return the same rows.
     */
    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and is_del == 0 and used_rela_id == :photoId and use_place_id == :relationUseId and sync_user == :uid")
    suspend fun getStoreyUseListByPid(photoId:String,relationUseId: String,uid: String,usedType: String = "3"): List<HtStoreyUseCase>

    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and is_del == 0 and use_place_id == :relationUseId and used_rela_id == :storeyId and sync_user == :uid")
    suspend fun getStoreyUseListByRelationId(relationUseId: String,storeyId: String,uid: String,usedType: String = "3"): List<HtStoreyUseCase>

    /**
     * Unlike the other lookups, storeyId is compared with used_place_id, while the photo ids are
     * matched against used_rela_id.
     */
    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and is_del == 0 and use_place_id == :relationUseId and used_place_id == :storeyId and sync_user == :uid and used_rela_id in (:photoIds)")
    suspend fun getStoreyUseListByStoreyPidList(photoIds: List<String>,relationUseId: String,storeyId: String,uid: String,usedType: String = "3"): List<HtStoreyUseCase>

    @Query("SELECT * from cs_ht_storey_use_case where used_type == :usedType and is_del == 0 and use_place_id == :relationUseId and used_rela_id == :photoId and sync_user == :uid")
    suspend fun getStoreyUseListByOnePhoto(photoId: String,relationUseId: String,uid: String,usedType: String = "3"): List<HtStoreyUseCase>
    /**
     * Rows whose sync_user still holds defaultId (0 unless another value is given) are assigned
     * uid; getNoUidCount reports how many such rows exist.
     */
    @Query("update cs_ht_storey_use_case set sync_user = :uid where sync_user == :defaultId")
    suspend fun updateBySql(uid: Long,defaultId: Long = 0): Int

    /**
     * Moves rows from sync_user uid to the updateTime value and sets upload_d_no; for example, uid
     * 0, updateTime 9 and deptId "D" turn every sync_user-0 row into sync_user 9 in dept "D".
     * deptId can keep its default only when the later arguments are passed by name.
     */
    @Query("update cs_ht_storey_use_case set upload_d_no =:deptId,sync_user =:updateTime where sync_user == :uid " )
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    /**
     * Only is_del -11111 is excluded, so deleted rows with an empty upload_d_no are counted as
     * well.
     */
    @Query("SELECT count(_id) from cs_ht_storey_use_case where is_del != -11111 and  upload_d_no == '' and sync_user == :uid")
    suspend fun getNoDeptCount(uid: Long): Int
    /**
     * 获取所有需要上传的未同步和删除的数据
     */
    @Query("SELECT count(_id) from cs_ht_storey_use_case where sync_user == 0 ")
    suspend fun getNoUidCount():Int



    /**
     * Keeps upload_d_no and changes only rows already in deptId: with uid 0, deptId "D" and
     * updateTime 9, sync_user-0 rows in other depts stay at 0. A null deptId matches no row,
     * because a comparison with NULL is never true in SQL.
     */
    @Query("update cs_ht_storey_use_case set sync_user =:updateTime where sync_user == :uid and upload_d_no == :deptId ")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    /**根据点位id获取点位列表*/
    @Query("select * from cs_ht_storey_use_case where used_rela_id == :storeyId and sync_user == :uid and sync_date == -211211")
    suspend fun getStoreyUsesByStoreyId(storeyId: String,uid: String): List<HtStoreyUseCase>
    /**
     * Same as getStoreyUsesByStoreyId with an extra upload_d_no filter, so it keeps only rows
     * whose sync_date is -211211.
     */
    @Query("select * from cs_ht_storey_use_case where used_rela_id == :storeyId and upload_d_no == :selectDeptId and sync_user == :uid and sync_date == -211211")
    suspend fun getStoreyUsesByStoreySelectDeptId(storeyId: String,selectDeptId: String,uid: String): List<HtStoreyUseCase>
    /**根据点位id获取点位列表*/
    @Query("select * from cs_ht_storey_use_case where used_rela_id == :serverStoreyId and upload_d_no == :selectDeptId and sync_user == :uid and sync_date == -211211")
    suspend fun getStoreyUsesByServerStoreySelectDeptId(serverStoreyId: Long,selectDeptId: String,uid: String): List<HtStoreyUseCase>
    /**根据点位id获取点位列表*/
    @Query("select * from cs_ht_storey_use_case where used_rela_id == :serverStoreyId and sync_user == :uid and sync_date == -211211")
    suspend fun getStoreyUsesByStoreyServerId(serverStoreyId: Long,uid: String): List<HtStoreyUseCase>
    /**
     * Takes the rows whose sync_date is not -211211, the opposite set from the by-storey queries
     * above, limited to one used_type, user and dept.
     */
    @Query("select * from cs_ht_storey_use_case where used_type == :usedType and sync_user == :uid and upload_d_no == :selectDeptId and sync_date != -211211")
    suspend fun getAllStoreyUseListBySelectId(usedType: String,uid: String,selectDeptId: String): List<HtStoreyUseCase>?
    @Query("select * from cs_ht_storey_use_case where server_id == :serverId")
    suspend fun getByServerId(serverId: Long): HtStoreyUseCase?
    @Query("select * from cs_ht_storey_use_case where used_type == :usedType and  sync_user == :uid and sync_date != -211211")
    suspend fun getAllStoreyUseList(usedType:String,uid: String): List<HtStoreyUseCase>
}
