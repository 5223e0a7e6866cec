/*
 * Room data-access interface over cs_ht_storey_info, whose rows carry a type, a level, a u_d_id,
 * an owner in upload_no and a server_id. Most reads filter on is_del 0 and type 1 for one dept and
 * owner, and getAllTypeListByDeptId sorts by level descending, then add_time ascending. Writes are
 * key-based inserts, updates and deletes, a hard delete by server ids, and bulk SQL that reassigns
 * update_uid, upload_no and upload_d_no.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtStoreyInfo

@Dao
interface HtStoreyInfoDao {
    /**
     * Next to the single-item overload, Kotlin chooses the single-item method for one argument;
     * this one returns row ids in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(vararg htStoreyInfo: HtStoreyInfo):List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htStoreyInfo: HtStoreyInfo):Long
    @Update
    suspend fun update(vararg htStoreyInfo: HtStoreyInfo):Int

    @Update
    suspend fun update(htStoreyInfo: HtStoreyInfo):Int

    @Delete
    suspend fun delete(htStoreyInfo: HtStoreyInfo):Int
    @Delete
    suspend fun delete(vararg htStoreyInfo: HtStoreyInfo):Int

    /**
     * Has no is_del filter, so soft-deleted rows are returned too.
     */
    @Query("select * from cs_ht_storey_info where id == :id")
    suspend fun getVoById(id: String): HtStoreyInfo?

    /**根据客户端无权限的文件的id列表*/
    @Query("select * from cs_ht_storey_info where id in (:idList) and is_del == 0")
    suspend fun getVoByIdList(idList: List<String>): List<HtStoreyInfo>?

    /**根据客户端无权限的文件的id列表*/
    @Query("select * from cs_ht_storey_info where id in (:idList) and is_del == 0  and type == 1")
    suspend fun getVoByIdListAndType(idList: List<String>): List<HtStoreyInfo>?
    /**获取与该部门有权限的楼层的id列表*/
    @Query("select * from cs_ht_storey_info where type == 1 and u_d_id == :selectedDeptId and upload_no == :uid ")
    suspend fun getTypeListBySelectDeptId(selectedDeptId: String,uid: String): List<HtStoreyInfo>?

    @Query("select * from cs_ht_storey_info where level <=:level and is_del == 0 and type == 1 and u_d_id == :selectedDeptId and upload_no == :uid")
    suspend fun getTypeListBySelectDeptIdWithLevel(selectedDeptId: String,uid: String,level: Int): List<HtStoreyInfo>?

    /**获取可用的点位*/
    @Query("select * from cs_ht_storey_info where type == 1 and u_d_id == :selectedDeptId and upload_no == :uid and is_del == 0 order by level desc,add_time asc")
    suspend fun getAllTypeListByDeptId(selectedDeptId: String,uid: String): List<HtStoreyInfo>?

    /**获取可用的点位*/
    @Query("select * from cs_ht_storey_info where type == 1 and u_d_id == :selectedDeptId  and upload_d_no == :uid and is_del == 0 order by level desc,add_time asc")
    suspend fun getListByUDept(selectedDeptId: String,uid: String): List<HtStoreyInfo>?

    @Query("select * from cs_ht_storey_info where server_id == :sid and level <= 1 and u_d_id == :selectedDeptId and upload_d_no == :uid ")
    suspend fun getVoByServerAndDeptIdAndUid(sid: String,selectedDeptId: String,uid: String): HtStoreyInfo?

    @Query("select * from cs_ht_storey_info where server_id == :serverId")
    suspend fun getByServerId(serverId: Long): HtStoreyInfo?

    @Query("update cs_ht_storey_info set update_uid = :uid where update_uid == :defaultId")
    suspend fun updateBySql(uid: Long,defaultId: Long = 0): Int

    /**
     * Sets upload_d_no to deptId and moves rows from upload_no uid to the updateTime value; for
     * example, uid 0 with updateTime 7 turns every owner-0 row into owner 7.
     */
    @Query("update cs_ht_storey_info set upload_d_no =:deptId,upload_no =:updateTime where upload_no == :uid " )
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    /**
     * Removes rows outright instead of setting is_del, and only live type-1 rows of uid; the
     * result is the number removed, 0 for an empty id list.
     */
    @Query("delete from cs_ht_storey_info where type == 1 and server_id in (:serverTagIds) and upload_no == :uid and is_del == 0")
    suspend fun deleteLocalByServer(serverTagIds: List<Long>, uid: Long): Int

    /**
     * Counts rows of uid with an empty upload_d_no; only is_del -11111 is excluded, so deleted
     * rows with is_del 1 count as well.
     */
    @Query("SELECT count(_id) from cs_ht_storey_info where is_del != -11111 and  upload_d_no == '' and upload_no == :uid")
    suspend fun getNoDeptCount(uid: Long): Int
    /**
     * 获取所有需要上传的未同步和删除的数据
     */
    @Query("SELECT count(_id) from cs_ht_storey_info where upload_no == 0 ")
    suspend fun getNoUidCount(): Int

    /**获取标签*/
    @Query("select * from cs_ht_storey_info where name == :name and upload_no == :uid and is_del == 0 and type == :type")
    suspend fun getPersonTagByName(name: String,type: String,uid: String): HtStoreyInfo?

    @Query("update cs_ht_storey_info set upload_no=:updateTime where upload_no == :uid and upload_d_no == :deptId ")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int
}
