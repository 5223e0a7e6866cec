/*
 * Room DAO for form templates per uid, listed in sort order: non-deleted ones only, custom ones
 * only, or all. A template is soft deleted by setting deleted = 1, and updateLogicDeleteSql does
 * this for status 3 templates of every user. Id-list queries split a user's templates into those
 * inside and outside a given set.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtFormTemplate

@Dao
interface HtFormTemplateDao {

    @Insert()
    suspend fun add(htFormRecord: HtFormTemplate): Long

    @Update
    suspend fun update(htFormRecord: Array<HtFormTemplate>): Int

    /**
     * With IGNORE, a row whose update hits a constraint is skipped, and the result counts only
     * rows actually updated.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(htFormRecord: HtFormTemplate): Int

    @Delete()
    suspend fun delete(htFormRecord: HtFormTemplate): Int

    /**
     * Returns only deleted = 0 templates. getAllList also returns deleted ones.
     */
    @Query("select * from HtFormTemplate where uid = :uid and deleted = 0 order by sort")
    suspend fun getAll(uid: Long): List<HtFormTemplate>

    /**
     * isCustom is tested for truth, so any non-zero value qualifies. Deleted templates are not
     * filtered out.
     */
    @Query("select * from HtFormTemplate where uid = :uid and isCustom ORDER BY sort")
    suspend fun getAllByCreate(uid: Long): List<HtFormTemplate>

    @Query("select * from HtFormTemplate where uid = :uid ORDER BY sort")
    suspend fun getAllList(uid: Long): List<HtFormTemplate>

    @Query("update HtFormTemplate set uid = :defaultId where uid = :uid")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    @Query("select * from HtFormTemplate where id =:id and uid = :uid limit 1")
    suspend fun getFormTemplateById(id: String?, uid: Long): HtFormTemplate?

    @Query("select count(*) from HtFormTemplate where uid = :uid limit 1")
    suspend fun getFormTemplateCount(uid: Long): Int

    /**
     * Counts templates of any user whose uid is -1.
     */
    @Query("select count(*) from HtFormTemplate where uid = -1")
    suspend fun getNoUidCount(): Int

    /**
     * Applies to every user. The deleted = 0 guard makes the result count only newly flagged rows,
     * so a repeated call returns 0.
     */
    @Query("update HtFormTemplate set deleted = 1 where status = 3 and deleted=0")
    suspend fun updateLogicDeleteSql(): Int

    /**
     * An empty ids list gives NOT IN (), which is true for every row, so all of the user's
     * templates are returned.
     */
    @Query("select * from HtFormTemplate where uid = :uid and id not in(:ids)")
    suspend fun getNotIncludeFormTemplateByIds(ids: List<String>, uid: Long): List<HtFormTemplate>

    /**
     * An empty ids list matches nothing and returns an empty list.
     */
    @Query("select * from HtFormTemplate where uid = :uid and id in(:ids)")
    suspend fun getIncludeFormTemplateByIds(ids: List<String>, uid: Long): List<HtFormTemplate>


    /**
     * Fills deptUid and deptId on rows with deptUid = -1 for all users, and stamps updateTime.
     */
    @Query("update HtFormTemplate set deptUid = :uid,deptId = :deptId,updateTime=:updateTime where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("select count(*) from HtFormTemplate where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Only templates whose deptId is exactly '' are filled.
     */
    @Query("update HtFormTemplate set deptId = :deptId,updateTime=:updateTime where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",updateTime: Long,uid: Long): Int
}
