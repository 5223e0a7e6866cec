/*
 * Room data-access interface over cs_ht_photo_use_case, whose rows link a photo_id to a
 * used_place_id under a used_type. Lookups split these links on whether sync_date equals -211211,
 * and the bulk updates reassign sync_user and upload_d_no in the same way as the photo album
 * queries.
 */
package com.callador.cs.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.callador.cs.db.entity.HtPhotoUseCase

@Dao
interface HtPhotoUseCaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htPhotoUseCase: Array<HtPhotoUseCase>):List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(htPhotoUseCase: HtPhotoUseCase):Long

    /**
     * IGNORE keeps an existing clashing row and returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addIgnore(htPhotoUseCase: HtPhotoUseCase):Long
    @Update
    suspend fun update(htPhotoUseCase: Array<HtPhotoUseCase>):Int

    @Update
    suspend fun update(htPhotoUseCase: HtPhotoUseCase):Int

    @Delete
    suspend fun delete(htPhotoUseCase: HtPhotoUseCase):Int
    /**
     * Deletes by primary key and returns how many of the given rows were removed.
     */
    @Delete
    suspend fun delete(htPhotoUseCase: Array<HtPhotoUseCase>):Int

    @Query("SELECT * from cs_ht_photo_use_case where id == :id")
    suspend fun getDetail(id: String): HtPhotoUseCase?

    /**
     * 拿到该点位该图片的内容
     */
    @Query("SELECT * from cs_ht_photo_use_case where photo_id == :photoId and used_place_id == :placeId and used_type == :usedType")
    suspend fun getPhotoByPidPlaceType(photoId: String,placeId: String,usedType: String): HtPhotoUseCase?

    /**
     * 拿到所有该点位该图片的内容
     */
    @Query("SELECT * from cs_ht_photo_use_case where photo_id in (:photoIds) and used_place_id == :placeId and used_type == :usedType  and sync_date == -211211")
    suspend fun getPhotosByPidPlaceType(photoIds: List<String>,placeId: String,usedType: String): List<HtPhotoUseCase>

    /**
     * Has no sync_date or is_del filter, so it returns every link for the place and type.
     */
    @Query("SELECT * from cs_ht_photo_use_case where used_place_id == :usePlaceId and used_type == :usedType")
    suspend fun getPhotosUseByPlaceId(usePlaceId: String,usedType: String): List<HtPhotoUseCase>

    /**
     * Counterpart of getPhotosByPidPlaceType for the same photos, place and type: that query takes
     * rows whose sync_date is -211211, and this one takes all the others.
     */
    @Query("SELECT * from cs_ht_photo_use_case where photo_id in (:pidList) and used_place_id == :placeId and used_type == :usedType and  sync_date != -211211")
    suspend fun getNotUseInList(placeId: String,pidList: List<String>,usedType: String): List<HtPhotoUseCase>

    @Query("SELECT * from cs_ht_photo_use_case where server_id == :serverId")
    suspend fun getByServerId(serverId: Long): HtPhotoUseCase?
    /**
     * 获取被使用的该图片的地方
     */
    @Query("SELECT * from cs_ht_photo_use_case where photo_id == :photoId  and  sync_date == -211211")
    suspend fun getListByPhotoId(photoId: String): List<HtPhotoUseCase>
    /**
     * Rows whose sync_user still holds defaultId (0 unless another value is given) are handed to
     * uid; getNoUidCount reports how many sync_user-0 rows exist.
     */
    @Query("update cs_ht_photo_use_case set sync_user = :uid where sync_user == :defaultId")
    suspend fun updateBySql(uid: Long, defaultId: Long = 0): Int

    /**
     * deptId is nullable, and passing null stores NULL, which the upload_d_no == '' test in
     * getNoDeptCount does not match.
     */
    @Query("update cs_ht_photo_use_case set upload_d_no =:deptId,sync_user =:updateTime where sync_user == :uid " )
    suspend fun updateDeptIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int

    @Query("SELECT count(_id) from cs_ht_photo_use_case where is_del != -11111 and  upload_d_no == '' and sync_user == :uid")
    suspend fun getNoDeptCount(uid: Long): Int
    /**
     * 获取所有需要上传的未同步和删除的数据
     */
    @Query("SELECT count(_id) from cs_ht_photo_use_case where sync_user == 0 ")
    suspend fun getNoUidCount():Int

    @Query("update cs_ht_photo_use_case set sync_user =:updateTime where sync_user == :uid and upload_d_no == :deptId ")
    suspend fun updateDeptUIdBySql(deptId: String? = "", updateTime: Long, uid: Long): Int
}
