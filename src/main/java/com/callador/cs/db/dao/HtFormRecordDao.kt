/*
 * Room DAO for form records, with two sets of queries. One set reads HtFormRecord through
 * camelCase columns (uid, formType, tagID, serverId) and mostly leaves out forms whose formType is
 * 'Person', which only getAllByUserForPerson returns. That set pages by create or update time, can
 * exclude tags, and has matching counts. The other set reads ht_form_record through snake_case
 * columns, skips rows with del_flag set, and filters by creator, organisation and linked wbs or
 * tag ids. Two RawQuery methods run SQL that the caller builds.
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

import com.callador.cs.db.entity.HtFormRecord

@Dao
interface HtFormRecordDao {

    /**
     * The default abort strategy throws on a conflicting row. Use addIgnore to skip such a row
     * instead.
     */
    @Insert()
    suspend fun add(htFormRecord: HtFormRecord): Long

    @Insert()
    suspend fun add(htFormRecord: Array<HtFormRecord>): List<Long>

    /**
     * Each record is matched by primary key, and the result is the total number of rows updated.
     */
    @Update
    suspend fun update(vararg htFormRecord: HtFormRecord): Int

    /**
     * Returns -1 when the record conflicts with a stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htFormRecord: HtFormRecord): Long

    @Delete()
    suspend fun delete(htFormRecord: HtFormRecord): Int

    /**
     * Upload candidates are rows whose vuuid is NULL or ''. "formType != 'Person'" also drops rows
     * whose formType is NULL, since NULL != 'Person' evaluates to NULL.
     */
    @Query("select * from HtFormRecord where " +
            "uid = :uid and (vuuid is null or vuuid = '') and formType != 'Person'")
    suspend fun getAllNeedUploadData(uid: Long): List<HtFormRecord>

    @Query("select * from HtFormRecord where " +
            "uid = :uid and  tagID LIKE '%:userID%' and formType != 'Person'")
    suspend fun getAllByUser(uid: Long): List<HtFormRecord>

    @Query("select * from HtFormRecord where " +
            "uid = :uid and  tagID LIKE '%:userID%' and formType != 'Person' and deptUID=:deptId")
    suspend fun getAllByUserDeptId(uid: Long,deptId: String?): List<HtFormRecord>

    /**
     * Returns only 'Person' forms, the opposite of most queries here. "==" is SQLite equality.
     */
    @Query("select * from HtFormRecord where " +
            "uid = :uid and  formType == 'Person'")
    suspend fun getAllByUserForPerson(uid: Long): List<HtFormRecord>

    /**
     * An empty idList expands to "IN ()" and returns an empty list.
     */
    @Query("select * from HtFormRecord where  serverId IN (:idList)")
    suspend fun getAllListByIds(idList: List<String>): List<HtFormRecord>

    /**
     * 表单列表使用 不查询个人登记
     */

    @Query("select * from HtFormRecord where uid = :uid and formType not in ('Person') ORDER BY createTime DESC LIMIT :offset,:size")
    suspend fun getListByCreateTime(uid: Long, offset: Int, size: Int): List<HtFormRecord>

    /**
     * Uses the same filter as getListByCreateTime but puts the newest updateTime first. "LIMIT
     * offset,size" skips offset rows and returns up to size rows, so offset 20 and size 10 give
     * rows 21 to 30.
     */
    @Query("select * from HtFormRecord where uid = :uid and formType not in ('Person') ORDER BY updateTime DESC LIMIT :offset,:size")
    suspend fun getListByUpdateTime(uid: Long, offset: Int, size: Int): List<HtFormRecord>

    /**
     * Drops forms whose tagID is in tagIdList. With a non-empty list a NULL tagID is dropped too,
     * because NULL NOT IN (...) is NULL. An empty list gives NOT IN (), which is true for every
     * row, so nothing is dropped.
     */
    @Query("select * from HtFormRecord where uid = :uid and tagID not in(:tagIdList) and formType not in ('Person') ORDER BY createTime DESC LIMIT :offset,:size")
    suspend fun getListByCreateTimeWithTag(uid: Long, tagIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    /**
     * Same tag exclusion as getListByCreateTimeWithTag, ordered by updateTime with the newest
     * first.
     */
    @Query("select * from HtFormRecord where uid = :uid and tagID not in(:tagIdList) and formType not in ('Person') ORDER BY updateTime DESC LIMIT :offset,:size")
    suspend fun getListByUpdateTimeWithTag(uid: Long, tagIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    /**
     * Uses the same filter as the two untagged page queries, so it gives the total they page
     * through. For example, a total of 45 with size 20 means pages at offsets 0, 20 and 40.
     */
    @Query("select count(*) from HtFormRecord where uid = :uid and formType not in ('Person')")
    suspend fun getListCount(uid: Long): Int

    /**
     * Matches the WithTag page queries, including how they handle a NULL tagID and an empty tag
     * list.
     */
    @Query("select count(*) from HtFormRecord where uid = :uid and tagID not in(:tagIdList) and formType not in ('Person')")
    suspend fun getListCountWithTag(uid: Long, tagIdList: List<String>): Int

    /**
     * Matches the formId column. A null id matches no row and returns null.
     */
    @Query("select * from HtFormRecord where formId =:id limit 1")
    suspend fun getHtFormRecordById(id: String?): HtFormRecord?

    @Query("update HtFormRecord set uid = :defaultId where uid = :uid")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Returns the first row whose serverId equals serverId, or null.
     */
    @Query("select * from HtFormRecord where serverId =:serverId limit 1")
    suspend fun getByServerId(serverId: Long): HtFormRecord?

    @Query("select count(*) from HtFormRecord where uid = -1")
    suspend fun getNoUidCount(): Int


    /**
     * Matches deptUid = -1 across all users and writes uid into deptUid.
     */
    @Query("update HtFormRecord set deptUid = :uid,deptId = :deptId,updateTime=:updateTime where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("select count(*) from HtFormRecord where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Fills deptId only on uid's rows whose deptId is exactly '', and stamps updateTime on them.
     */
    @Query("update HtFormRecord set deptId = :deptId,updateTime=:updateTime where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",updateTime: Long,uid: Long): Int

    /**
     * Sets title and updateTime on the form with this formId. It returns 0 when no form matches.
     */
    @Query("update HtFormRecord set title = :newTitle,updateTime=:updateTime where formId=:formId")
    suspend fun updateTitle(newTitle: String?,formId: String?,updateTime: Long): Int

    /**
     * The caller's query must select columns that Room can map to HtFormRecord.
     */
    @RawQuery
    suspend fun runtimeQueryFormList(sortQuery: SupportSQLiteQuery?): List<HtFormRecord>

    /**
     * Room reads the first column of the first row as the Int, so the query should be a single
     * count.
     */
    @RawQuery
    suspend fun runtimeQueryFormCount(sortQuery: SupportSQLiteQuery?): Int

    /**
     * 表单列表分页：当前用户未删除的表单。IsNull 为未选组织机构（app_dept_id 为空）的表单，
     * AppDeptId 为该组织机构的表单；Wbs / Tag 只取关联了任一所选部位 / 标签的表单（使用类型 2）。
     * 不带 ByUserDateNew 的按创建时间倒序，带的按最后修改时间倒序；offset 为跳过条数，size 为每页条数。
     */
    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='')" +
            " order by dr.create_time DESC limit :offset,:size")
    /**
     * A NULL app_dept_id and an empty one both count as no organisation. The OR is needed because
     * "= ''" never matches NULL. create_by is compared with uid.
     */
    suspend fun getAllByUserAppDeptIdIsNull(uid: Long, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='')" +
            " order by dr.last_update_time DESC limit :offset,:size")
    /**
     * Same filter as getAllByUserAppDeptIdIsNull, ordered by last_update_time.
     */
    suspend fun getAllByUserByUserDateNewAppDeptIdIsNull(uid: Long, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='')" +
            " AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (:wbsIdList))" +
            " order by dr.create_time DESC limit :offset,:size")
    /**
     * EXISTS returns each form once, even when several ht_storey_use_case rows link it to the
     * selected ids. A join would repeat the form and shift the offset. Links with del_flag set or
     * another use_place_type are ignored, and an empty wbsIdList gives IN (), so the page is
     * empty.
     */
    suspend fun getAllByUserAppDeptIdIsNullWbs(uid: Long, wbsIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='')" +
            " AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (:wbsIdList))" +
            " order by dr.last_update_time DESC limit :offset,:size")
    /**
     * Same wbs filter as getAllByUserAppDeptIdIsNullWbs, ordered by last_update_time.
     */
    suspend fun getAllByUserByUserDateNewAppDeptIdIsNullWbs(uid: Long, wbsIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='')" +
            " AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (:tagIdList))" +
            " order by dr.create_time DESC limit :offset,:size")
    /**
     * Same EXISTS pattern against ht_tag_use_case. Each form appears once, and an empty tagIdList
     * returns no forms.
     */
    suspend fun getAllByUserAppDeptIdIsNullTag(uid: Long, tagIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='')" +
            " AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (:tagIdList))" +
            " order by dr.last_update_time DESC limit :offset,:size")
    /**
     * Tag filter ordered by last_update_time.
     */
    suspend fun getAllByUserByUserDateNewAppDeptIdIsNullTag(uid: Long, tagIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND dr.app_dept_id=:appDeptId" +
            " order by dr.create_time DESC limit :offset,:size")
    /**
     * appDeptId is compared with "=", so null matches no form. The IsNull variants cover forms
     * that have no organisation.
     */
    suspend fun getAllByUserAppDeptId(uid: Long, appDeptId: String?, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND dr.app_dept_id=:appDeptId" +
            " order by dr.last_update_time DESC limit :offset,:size")
    /**
     * Organisation filter ordered by last_update_time.
     */
    suspend fun getAllByUserByUserDateNewAppDeptId(uid: Long, appDeptId: String?, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND dr.app_dept_id=:appDeptId" +
            " AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (:wbsIdList))" +
            " order by dr.create_time DESC limit :offset,:size")
    /**
     * Combines the organisation match with the wbs EXISTS filter. A null appDeptId or an empty
     * wbsIdList yields an empty page.
     */
    suspend fun getAllByUserAppDeptIdWbs(uid: Long, appDeptId: String?, wbsIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND dr.app_dept_id=:appDeptId" +
            " AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (:wbsIdList))" +
            " order by dr.last_update_time DESC limit :offset,:size")
    /**
     * Same as getAllByUserAppDeptIdWbs, ordered by last_update_time.
     */
    suspend fun getAllByUserByUserDateNewAppDeptIdWbs(uid: Long, appDeptId: String?, wbsIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND dr.app_dept_id=:appDeptId" +
            " AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (:tagIdList))" +
            " order by dr.create_time DESC limit :offset,:size")
    /**
     * Combines the organisation match with the tag EXISTS filter.
     */
    suspend fun getAllByUserAppDeptIdTag(uid: Long, appDeptId: String?, tagIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>

    @Query("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=:uid AND dr.app_dept_id=:appDeptId" +
            " AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (:tagIdList))" +
            " order by dr.last_update_time DESC limit :offset,:size")
    /**
     * Same as getAllByUserAppDeptIdTag, ordered by last_update_time.
     */
    suspend fun getAllByUserByUserDateNewAppDeptIdTag(uid: Long, appDeptId: String?, tagIdList: List<String>, offset: Int, size: Int): List<HtFormRecord>
}
