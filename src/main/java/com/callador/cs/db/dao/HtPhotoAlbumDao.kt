/*
 * Room data-access interface over the cs_ht_photo_album table of photo records. Inserts either
 * replace or skip a row that clashes on a key, and lookups find a record by id, file name, a list
 * of file names or server id. List queries pick one user's rows through upload_no or update_uid,
 * mostly only where is_del is 0, newest first by add_time or update_time. Bulk SQL updates
 * reassign the owner columns and upload_d_no, and the count queries report how many rows still
 * have owner 0 or an empty upload_d_no.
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
import com.callador.cs.db.entity.HtPhotoAlbum

@Dao
interface HtPhotoAlbumDao {
    /**
     * REPLACE makes SQLite delete any row that clashes on a key before inserting the new one; the
     * returned row ids follow the array order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htPhotoAlbum: Array<HtPhotoAlbum>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htPhotoAlbum: HtPhotoAlbum): Long

    /**
     * With IGNORE a clashing record leaves the stored row untouched and the returned row id is -1,
     * so callers can tell a skip from an insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htPhotoAlbum: HtPhotoAlbum): Long


    /**
     * Rows are matched by primary key; the result is how many rows changed, 0 when none of the
     * given records is stored.
     */
    @Update
    suspend fun update(vararg htPhotoAlbum: HtPhotoAlbum): Int

    @Delete
    suspend fun delete(htPhotoAlbum: HtPhotoAlbum): Int

    /**唯一id的获取 */
    @Query("select * from cs_ht_photo_album where id = :id")
    suspend fun getPhotoAlbumById(id: String?): HtPhotoAlbum?

    @Query("select * from cs_ht_photo_album where file_name = :fileName")
    suspend fun getPhotoAlbumByFileName(fileName: String?): HtPhotoAlbum?

    /**根据本地文件名集合，获取本地照片记录*/
    @Query("select * from cs_ht_photo_album where file_name in (:fileNameList)")
    suspend fun getPhotoAlbumByFileNames(fileNameList: List<String>): List<HtPhotoAlbum>
    /**
     * Not a suspend function, so the query blocks the calling thread; it returns only the id
     * column, and an empty name list gives an empty result.
     */
    @Query("select id from cs_ht_photo_album where file_name in (:fileNameList)")
    fun getPhotoAlbumIdsByFileNames(fileNameList: List<String>): List<String>

    /**根据服务器id获取本地照片记录*/
    @Query("select * from cs_ht_photo_album where server_id == :serverId")
    suspend fun getByServerId(serverId: Long): HtPhotoAlbum?

    /**获取所有照片记录*/
    @Query("select * from cs_ht_photo_album where is_del == 0  and update_uid== :uid")
    suspend fun getAll(uid:Long): List<HtPhotoAlbum>


    /**获取所有照片记录*/
    @Query("select * from cs_ht_photo_album where is_del == 0 and upload_no == :uid order by update_time DESC limit 500")
    suspend fun getAllByUser(uid: Long): List<HtPhotoAlbum>

    /**获取所有照片记录*/
    @Query("select * from cs_ht_photo_album where is_del == 0 and (record_op == 1) and update_uid== :uid order by add_time DESC")
    suspend fun getAllByUserForPerson(uid: Long): List<HtPhotoAlbum>

    /**获取所有照片记录*/
    @Query("select * from cs_ht_photo_album where is_del == 0 and update_uid== :uid or update_uid==0 order by add_time DESC")
    suspend fun getAllBySingleUser(uid: Long): List<HtPhotoAlbum>

    /**
     * Same filter as getAllByUser, but ordered by add_time instead of update_time and without the
     * 500-row cap.
     */
    @Query("select * from cs_ht_photo_album where is_del == 0 and upload_no == :uid order by add_time DESC")
    suspend fun getAllByUserIdOrderByAddTime(uid: Long): List<HtPhotoAlbum>

    @Query("select * from cs_ht_photo_album where is_del == 0 and update_uid == :uid and record_op ==1 order by add_time DESC")
    suspend fun getAllByUserIdOrderByAddTimeForPerson(uid: Long): List<HtPhotoAlbum>

    @Query("select * from cs_ht_photo_album where is_del == 0 and upload_no ==:uid or upload_no == 0 order by add_time DESC")
    suspend fun getAllBySingleUserIdOrderByAddTime(uid: Long): List<HtPhotoAlbum>

    @Query("select * from cs_ht_photo_album where is_del == 0 and upload_no == :uid and upload_d_no == :deptId order by add_time DESC")
    suspend fun getAllByUserDeptIdOrderByAddTime(uid: Long, deptId: String): List<HtPhotoAlbum>


    /**
     * AND binds tighter than OR in SQLite, so the second branch adds every row with upload_no 0
     * and an empty upload_d_no, whatever its is_del value.
     */
    @Query("select * from cs_ht_photo_album where is_del == 0 and upload_no == :uid and upload_d_no == :deptId or (upload_no==0 and upload_d_no == '')")
    suspend fun getAllByUserDeptId(uid: Long, deptId: String): List<HtPhotoAlbum>

    /**根据部门和用户获取所有未删除上传过的已经删除的照片*/
    @Query("select * from cs_ht_photo_album where is_del == 1 and upload_no > 1 and upload_no == :uid or upload_no == 0")
    suspend fun getAllNeedUploadData(uid: Long): List<HtPhotoAlbum>

    /**根据部门和用户获取所有未删除上传过的已经删除的照片*/
    @Query("select * from cs_ht_photo_album where is_del == 1 and upload_no > 1 and upload_no == :uid and upload_d_no in (:idList) or upload_d_no == ''")
    suspend fun getAllNeedUploadData(idList: List<String>, uid: Long): List<HtPhotoAlbum>

    // 动态查询
    @RawQuery
    suspend fun runtimeQueryList(sortQuery: SupportSQLiteQuery): List<HtPhotoAlbum>?

    @RawQuery
    suspend fun runtimeQueryCount(sortQuery: SupportSQLiteQuery): Int

    /**根据客户端无权限的文件的id列表*/
    @Query("select * from cs_ht_photo_album where id not in (:idList) and is_del == 0 ")
    suspend fun getAllListByIds(idList: List<String>): List<HtPhotoAlbum?>?

    /**根据客户端无权限的文件的id列表*/
    @Query("select * from cs_ht_photo_album where id  in (:idList) and is_del == 0 ")
    suspend fun getAllListByIdsNoDel(idList: List<String>): List<HtPhotoAlbum?>?

    @Query("update cs_ht_photo_album set update_uid = :uid where update_uid == :defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * Moves every row whose upload_no equals uid to the value passed as updateTime and sets its
     * upload_d_no to deptId. Example: uid 0, updateTime 42, deptId "D1" turns all rows with
     * upload_no 0 into upload_no 42 in dept "D1". The later parameters have no defaults, so deptId
     * can keep its "" default only when updateTime and uid are passed by name.
     */
    @Query("update cs_ht_photo_album set upload_d_no =:deptId,upload_no =:updateTime where upload_no == :uid " )
    suspend fun updateDeptIdBySql(deptId: String = "", updateTime: Long, uid: Long): Int

    /**
     * Only rows whose is_del is -11111 are left out, so live rows (is_del 0) and deleted rows
     * (is_del 1) of uid with an empty upload_d_no are both counted.
     */
    @Query("SELECT count(_id) from cs_ht_photo_album where is_del != -11111 and  upload_d_no == '' and upload_no == :uid")
    suspend fun getNoDeptCount(uid: Long): Int
    /**
     * 获取所有需要上传的未同步和删除的数据
     */
    @Query("SELECT count(_id) from cs_ht_photo_album where upload_no == 0 ")
    suspend fun getNoUidCount():Int


    /**
     * Unlike updateDeptIdBySql, this keeps upload_d_no and touches only rows of uid already in
     * deptId: with uid 0, deptId "D1" and updateTime 42, rows with upload_no 0 in other depts stay
     * at 0.
     */
    @Query("update cs_ht_photo_album set upload_no =:updateTime where upload_no == :uid and upload_d_no == :deptId ")
    suspend fun updateDeptUIdBySql(deptId: String = "", updateTime: Long, uid: Long): Int

    /**
     * 照片被表单使用后刷新其修改时间，照片随后会作为已修改的数据重新同步。
     */
    @Query("update ht_photo_album SET last_update_time=:lastUpdateTime WHERE id=:photoId")
    suspend fun updatePhotoUseCount(photoId: String, lastUpdateTime: Long = System.currentTimeMillis()): Int
}
