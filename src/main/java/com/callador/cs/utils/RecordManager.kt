/*
 * Stores CreatedRecord objects in a dedicated MMKV instance and gives coroutine entry points for
 * daily records, their details and photos held in the Room database. Most suspend methods launch a
 * coroutine in the caller's scope and return without waiting for it; that coroutine calls the
 * top-level function of the same name in this package. The methods that return data use
 * suspendCoroutine instead. A transaction launcher or a launched coroutine then resumes the caller
 * with the result. getAllCount builds its SQL count by hand from the current user, department, tag
 * and storey filters.
 */
package com.callador.cs.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.callador.cs.beans.CreatedRecord
import com.callador.cs.db.csDb
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.ids2List
import com.callador.cs.ktext.list2StringForSQL
import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

object RecordManager {

    /**
     * Store ID of the MMKV instance; inside it each CreatedRecord is keyed by the string form of
     * its id, the key that remove deletes.
     */
    private const val KEY_CS_RECORD = "chen_shou_record"

    val mutex = Mutex()

    val mutexDelete = Mutex()// 删除锁

    /**
     * Lazy, so the MMKV instance is opened only on first access.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(KEY_CS_RECORD) }

    /**
     * Decodes every key as a CreatedRecord parcelable and skips keys that decode to null; when
     * allKeys returns null the result is an empty list.
     */
    fun allRecord(): List<CreatedRecord> {
        val allKeys = mmkv.allKeys()
        allKeys?.run {
            val list = mutableListOf<CreatedRecord>()
            forEach {
                mmkv.decodeParcelable(it, CreatedRecord::class.java)?.run {
                    list.add(this)
                }
            }
            return list
        }
        return mutableListOf()
    }


    /**
     * 通过 照片的 名字 取 相关的记录信息
     */
    fun getPhotoRelatedRecords(picPath: String): List<CreatedRecord> {
        // Keeps a record only when one of its details has type 1 and its picPathList holds exactly
        // picPath; a null picPathList counts as no match.
        return allRecord().filter {
            it.recordList.isNotEmpty() && it.recordList.any { detailBean ->
                detailBean.type == 1 && detailBean.picPathList?.contains(picPath) ?: false
            }
        }
    }

    fun remove(record: CreatedRecord) {
        mmkv.removeValueForKey(record.id.toString())
    }


    /**
     * 照片被删除后 更新正式记录
     */
    suspend fun updateRecordPhotoByDelete(coroutineScope: CoroutineScope, recordBean: DailyRecord) {
        // launch returns at once, so the caller resumes before the update finishes, and failures
        // go to coroutineScope rather than to the caller.
        coroutineScope.launch(Dispatchers.IO){
            recordManagerUpdateRecordPhotoByDelete(recordBean)
        }
    }

    suspend fun removeNotIncludeRecord(coroutineScope: CoroutineScope, idList: List<String>, dailyRecordId: String) {
        coroutineScope.launch(Dispatchers.IO) {
            // Fully qualified so the call names the package-level function, not this object's
            // member of the same name.
            com.callador.cs.utils.removeNotIncludeRecord(dailyRecordId, idList.toMutableList())
        }
    }

    suspend fun removePhotoUseForRecord(coroutineScope: CoroutineScope, dailyRecordDetail: DailyRecordDetail,photo:PhotoAlbum) {
        coroutineScope.launch(Dispatchers.IO){
            com.callador.cs.utils.removePhotoUseForRecord(dailyRecordDetail, photo, coroutineScope)
        }
    }

    suspend fun removePhotoUseByRecordId(coroutineScope: CoroutineScope, recordId: String,htPhotoAlbum: HtPhotoAlbum) {
        coroutineScope.launch(Dispatchers.IO){
            com.callador.cs.utils.removePhotoUseByRecordId(recordId, htPhotoAlbum, coroutineScope)
        }
    }

    /**
     * 删除 记录 单独开启 一个 协程 不阻塞主线程
     */
    suspend fun removeList(coroutineScope: CoroutineScope, records: List<DailyRecord>) {
        coroutineScope.launch(Dispatchers.IO){
            // removeListRecords is an extension on the scope, so the deletion code receives the
            // same scope that launched it.
            coroutineScope.removeListRecords(records)
        }
    }

    /**
     * 在事务中获取全部的记录
     */
    suspend fun allDailyRecordV2(coroutineScope: CoroutineScope): CopyOnWriteArrayList<DailyRecord> = suspendCoroutine {
        // The launcher gets the continuation and runs inside a database transaction; it must
        // resume the continuation exactly once, or the caller stays suspended forever.
        csDb.runInTransaction(AllDailyRecordV2Launcher(coroutineScope, it))
    }


    /**
     * 查询全部的记录
     */
    suspend fun getAllList(
        coroutineScope: CoroutineScope,
        isSortByCreateTime:Boolean,
        offset:Int,
        size:Int,
        tagIdList:ArrayList<String>?,
        wbsIdList:ArrayList<String>?
    ):CopyOnWriteArrayList<DailyRecord> = suspendCoroutine {
        // 分页
        csDb.runInTransaction(GetAllListLauncher(coroutineScope, tagIdList, wbsIdList, isSortByCreateTime, offset, size, it))
    }

    suspend fun getAllCount(
        tagIdList: ArrayList<String>?,
        wbsIdList: ArrayList<String>?
    ):Int{
        // Counts records that are not deleted, have db_type 0 and were created by the current uid;
        // each non-empty filter adds one EXISTS clause on its use-case table with use_place_type
        // 1.
        val currentDeptId = SPManagerUtils.getDeptId()
        val uid = AppExt.currentUid
        LogUtil.d("切换用户-> 当前用户:${uid} 当前组织机构:${currentDeptId}")

        val builder = StringBuilder()
        val bindArgs = mutableListOf<Any>()
        // The uid and the ID lists go straight into the SQL text, while the department ID is a
        // bound argument; segments end with a space so the next clause stays separated.
        builder.append("SELECT count(*) FROM ht_daily_record dr where dr.del_flag = 0 AND dr.db_type=0 " +
                "AND dr.create_by=${uid} ")

        // Example: tags [a, b], no storeys, department "D" gives one tag EXISTS clause, then " and
        // dr.app_dept_id=? " with bindArgs ["D"].
        if (!tagIdList.isNullOrEmpty()) {
            builder.append(
                " and exists (select 1 from ht_tag_use_case tu  where dr.id = tu.use_place_id" +
                        "  AND tu.del_flag = 0  " +
                        "AND tu.use_place_type = 1  " +
                        "AND tag_id in ("+tagIdList.list2StringForSQL()+") )"
            )
        }
        if (!wbsIdList.isNullOrEmpty()) {
            builder.append(
                " and exists (select 1 from ht_storey_use_case su  " +
                        "where dr.id = su.use_place_id" +
                        "  AND su.del_flag = 0  " +
                        "AND su.use_place_type = 1  " +
                        "AND storey_id in ("+wbsIdList.list2StringForSQL()+") )"
            )
        }
        // 加个 租户ID
        if (currentDeptId.isNullOrEmpty()) {
            // With no department set, only rows whose app_dept_id is NULL or empty are counted.
            builder.append("and (dr.app_dept_id IS NULL OR dr.app_dept_id ='') ")
        } else {
            builder.append(" and dr.app_dept_id=? ")
            bindArgs.add(currentDeptId)
        }
        val sql = builder.toString()
        val query = SimpleSQLiteQuery(sql, bindArgs.toTypedArray())
        return htDailyRecordDao.runtimeQueryCount(query)
    }

    suspend fun getSimpleDailyRecord(
        coroutineScope: CoroutineScope,
        htDailyRecord: HtDailyRecord,
        needFilterWrap:Boolean = true
    ): DailyRecord? = suspendCoroutine {
        // launch without a dispatcher inherits the scope's own dispatcher; loadSimpleDailyRecord
        // must resume the continuation it is given.
        coroutineScope.launch {
            loadSimpleDailyRecord(coroutineScope, htDailyRecord, it, needFilterWrap)
        }
    }

    suspend fun allDailyRecordByPhoto(coroutineScope: CoroutineScope, picPath: String)
            :List<DailyRecord> = suspendCoroutine {
                coroutineScope.launch(Dispatchers.IO) {
                    // Runs the package-level query on IO and resumes the caller directly with its
                    // list.
                    it.resume(com.callador.cs.utils.allDailyRecordByPhoto(picPath))
                }
    }


    /**
     * 查询记录详情对应语音的文件名
     */
    suspend fun getRecordVoiceName(htDailyRecordDetail: HtDailyRecordDetail): String? {
        // The result is null both when the detail has no audio ID and when no audio use-case row
        // matches it.
        val audioId = htDailyRecordDetail.audioId ?: return null
        return htAudioUseCaseDao.getVoById(audioId)?.fileName
    }


    /**
     * 记录被操作后  更新照片的逻辑
     */
    suspend fun updateRecordEditPhoto(
        coroutineScope: CoroutineScope,
        dailyRecordId: String,// 正式记录ID
        dailyRecordDetailId: String,// 快速记录详情ID
        newPhotoId: String,// 照片的id
        oldPhotoId:String,
        newPhotoIds:String,
        dbType:Int
    ) {
        // Named arguments are needed because the package-level function takes its parameters in a
        // different order from this method.
        coroutineScope.launch(Dispatchers.IO) {
            com.callador.cs.utils.updateRecordEditPhoto(
                dailyRecordDetailId = dailyRecordDetailId,
                oldPhotoId = oldPhotoId,
                dailyRecordId = dailyRecordId,
                newPhotoId = newPhotoId,
                dbType = dbType,
                coroutineScope = coroutineScope,
                newPhotoIds = newPhotoIds
            )
        }
    }

    /**
     * Drops text details (type "2") whose content is null or blank and changes the record in
     * place. Example: details of type "1", "2" with blank text and "2" with "hi" leave the first
     * and the third.
     */
    fun filterEmptyTxt(record: DailyRecord): DailyRecord = record.apply {
        recordDetails =
            recordDetails.filter { !(it.htDailyRecordDetail.type == "2" && it.htDailyRecordDetail.content.isNullOrBlank()) }
                .toMutableList()
    }

    /**
     * 更新正式记录及其记录详情
     */
    suspend fun safeUpdateRecord(
        coroutineScope: CoroutineScope,
        dailyRecordId: String,
        list: List<DailyRecordDetail>
    ):Boolean = suspendCoroutine {
        coroutineScope.launch(Dispatchers.IO) {
            // The Boolean from the extension on the detail list becomes the return value of this
            // suspend call.
            it.resume(list.safeUpdateRecord(dailyRecordId))
        }
    }

    /**
     * @param recordDetailId 记录的内容的ID
     * 查询单个详情
     */
    suspend fun getPhotoDailRecordDetail(coroutineScope: CoroutineScope, recordDetailId: String): DailyRecordDetail? = suspendCoroutine {
        coroutineScope.launch {
            val detail = htDailyRecordDetailDao.getDetail(recordDetailId)
            // photoIds is split by ids2List, and IDs with no album row are dropped by mapNotNull.
            val photos = detail?.photoIds?.ids2List()?.mapNotNull { photoId ->
                htPhotoAlbumDao.getPhotoAlbumById(photoId)?.let { PhotoAlbum(it) }
            }
            // Resumes with null when no detail exists; otherwise a missing photo list becomes an
            // empty ArrayList.
            it.resume(detail?.let { d -> DailyRecordDetail(d, photos?.toMutableList() ?: ArrayList(), null) })
        }
    }


    fun checkRecordDetailListAvailable(detailList: List<HtDailyRecordDetail>): Boolean {
        if (detailList.isNotEmpty()) {
            // 各项的判断结果未被使用，始终返回 false
            detailList.forEach {
                when (it.type) {
                    "0" -> {
                    }
                    "1" -> {
                    }
                    "2" -> {
                        if (!it.content.isNullOrEmpty()) {
                        }
                    }
                }
            }
        }
        return false
    }

}
