/*
 * Room DAO for the HtAddressInfo table. Room generates the implementation, and every method
 * suspends, so callers run them from a coroutine. Rows are found by local id, by exact coordinates
 * or by serverId, and rows with a null serverId are listed per uid. A set of SQL updates reassigns
 * uid and fills deptUid and deptId on rows that still hold -1 or an empty deptId.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtAddressInfo

@Dao
interface HtAddressDao {

    /**
     * A null id matches no row, because SQL "= NULL" is never true, so the method returns null.
     */
    @Query("select * from HtAddressInfo where id =:id limit 1")
    suspend fun getHtAddress(id: String?): HtAddressInfo?

    @Query("select * from HtAddressInfo where latitude =:latitude and longitude =:longitude limit 1")
    suspend fun getHtAddressByLatLng(latitude: Double, longitude: Double): HtAddressInfo?

    @Insert()
    suspend fun add(htAddressInfo: HtAddressInfo): Long

    /**
     * The default conflict strategy aborts, so one conflicting element fails the whole array
     * insert. addIgnore skips a conflicting row and returns -1 for it instead.
     */
    @Insert()
    suspend fun add(htAddressInfo: Array<HtAddressInfo>): List<Long>

    @Update
    suspend fun update(dailyRecord: Array<HtAddressInfo>): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htAddressInfo: HtAddressInfo): Long

    @Query("select * from HtAddressInfo where " +
            "uid = :uid and serverId is null")
    suspend fun getNoServerDataList(uid: Long): List<HtAddressInfo>

    /**
     * Moves every row owned by uid to defaultId, which is 0 unless given, and returns how many
     * rows changed.
     */
    @Query("update HtAddressInfo set uid = :defaultId where uid = :uid")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    @Query("select * from HtAddressInfo where serverId =:serverId limit 1")
    suspend fun getByServerId(serverId: Long): HtAddressInfo?

    @Query("select count(*) from HtAddressInfo where uid = -1")
    suspend fun getNoUidCount(): Int


    /**
     * Matches rows with deptUid = -1 for every user, not only uid, and writes uid into deptUid. If
     * deptId is omitted it writes "", which makes those rows eligible for updateDeptIdBySql.
     */
    @Query("update HtAddressInfo set deptUid = :uid,deptId = :deptId,updateTime=:updateTime where deptUid=-1")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("select count(*) from HtAddressInfo where uid = :uid and deptUid = -1")
    suspend fun getNoDeptCount(uid: Long): Int

    /**
     * Only rows whose deptId is exactly '' change. Rows with a NULL deptId are not matched.
     */
    @Query("update HtAddressInfo set deptId = :deptId,updateTime=:updateTime where uid=:uid and deptId=''")
    suspend fun updateDeptIdBySql(deptId: String? = "",updateTime: Long,uid: Long): Int
}
