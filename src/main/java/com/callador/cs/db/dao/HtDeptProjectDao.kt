/*
 * Room DAO for HtDeptProject rows grouped by uid. It lists, batch inserts, updates and deletes a
 * user's rows, and fills department fields. Unlike the other DAOs in this package, its department
 * updates do not touch an updateTime column.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtDeptProject

@Dao
interface HtDeptProjectDao {

    @Query("select * FROM HtDeptProject where uid = :uid")
    suspend fun getAllList(uid: Long): List<HtDeptProject>

    @Insert()
    suspend fun add(htWeatherInfo: Array<HtDeptProject>): List<Long>

    @Update
    suspend fun update(htWeatherInfo: Array<HtDeptProject>): Int

    @Update
    suspend fun update(htWeatherInfo: HtDeptProject): Int

    /**
     * Removes every row of uid and returns the count, which is 0 when the user has none.
     */
    @Query("delete from HtDeptProject where uid = :uid")
    suspend fun deleteAll(uid: Long): Int

    @Query("select count(*) from HtDeptProject where uid = -1")
    suspend fun getNoUidCount(): Int

    /**
     * Matches deptUid = -1 for all users and writes uid into deptUid. An omitted deptId becomes
     * "".
     */
    @Query("update HtDeptProject set deptUid = :uid,deptId = :deptId where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", uid: Long): Int

    @Query("select count(*) from HtDeptProject where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Only rows whose deptId is exactly '' are filled.
     */
    @Query("update HtDeptProject set deptId = :deptId where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",uid: Long): Int

}
