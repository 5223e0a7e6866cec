/*
 * Bridges suspending callers to photo and watermark database work: most functions suspend with
 * suspendCoroutine, launch a job on the given scope (usually on Dispatchers.IO), call a same-named
 * top-level helper or a DAO, and resume the continuation with the result. The caller stays
 * suspended until that job calls resume, so results travel through the continuation, not through
 * the launched Job. A watermark is an HtWatermarkInfo header plus HtWatermarkDetail rows keyed by
 * watermarkId, and an HtPhotoAlbum row points to a header through its watermarkId. Several writes
 * stamp lastUpdateTime on both the detail and its header, and the listing and counting functions
 * filter photos by the current user and department.
 */
package com.callador.cs.utils

import android.content.Intent
import androidx.sqlite.db.SimpleSQLiteQuery

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.callador.cs.db.csDb
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createDefaultHtWaterMarkInfo
import com.callador.cs.ktext.getDefaultWaterDetails
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ktext.list2StringForSQL
import com.callador.csnet.bean.response.CompanyDetailBean

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no fields of its own, so each call reads the current user id and department afresh and
 * keeps no state between calls.
 */
object PhotoWaterMarkManager {


    /**
     * 拍照新建水印
     */
    suspend fun getCameraWaterMarkOnly(
        coroutineScope: CoroutineScope,
        needUpdateCurrentTime: Boolean = true
    ): DBWatermarkInfo {
        // The helper is given the continuation itself and has to resume it exactly once, since a
        // second resume throws; needUpdateCurrentTime is forwarded unchanged.
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // The package qualification selects the top-level helper of the same name instead
                // of this object's own suspend member.
                com.callador.cs.utils.getCameraWaterMarkOnly(continuation, needUpdateCurrentTime)
            }
        }
    }


    /**
     * 保存拍照照片以及水印信息
     */
    suspend fun saveCameraPhotoAndWatermark(
        coroutineScope: CoroutineScope,
        photoFile: File,
        waterMarkInfo: DBWatermarkInfo,
        dbType: Int
    ): Boolean {
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // The Boolean result is whatever the helper passes to resume; dbType is forwarded
                // untouched.
                com.callador.cs.utils.saveCameraPhotoAndWatermark(
                    photoFile,
                    waterMarkInfo,
                    dbType,
                    continuation
                )
            }
        }
    }

    /**
     * 选取相册更新水印信息更新
     */
    suspend fun updatePictureWaterMark(
        coroutineScope: CoroutineScope,
        waterMarkInfo: DBWatermarkInfo,
        photoFile: File,
        updateTime: Long = System.currentTimeMillis()
    ): Boolean {

        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // The default updateTime is taken when this function is called, before the IO job
                // starts, and goes to the helper unchanged.
                com.callador.cs.utils.updatePictureWaterMark(
                    waterMarkInfo,
                    photoFile,
                    continuation,
                    updateTime
                )
            }

        }
    }

    /**
     * 拍照更新水印信息
     */
    suspend fun updateCameraWaterMark(
        coroutineScope: CoroutineScope,
        waterMarkInfo: DBWatermarkInfo, updateTime: Long = System.currentTimeMillis()
    ): Boolean {
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {

                // This path calls updateCameraWaterMarkInfo, which takes the continuation before
                // the timestamp.
                updateCameraWaterMarkInfo(waterMarkInfo,  continuation,
                    updateTime
                )

            }
        }
    }


    /**
     * 局部更新水印信息
     */
    suspend fun updateWaterMarkByPart(
        coroutineScope: CoroutineScope,
        htWatermarkDetail: HtWatermarkDetail, filePath: String,
        updateTime: Long = System.currentTimeMillis()
    ): Boolean {
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // The same timestamp goes on the detail and on its header, so both show one edit
                // time.
                htWatermarkDetail.lastUpdateTime = updateTime
                // When no header exists for the detail's watermarkId, only the detail row is
                // written.
                htWatermarkInfoDao.getWatermarkInfo(htWatermarkDetail.watermarkId)?.let {
                    it.lastUpdateTime = updateTime
                    htWatermarkInfoDao.update(it)
                }
                // Resumes true only when the detail update changed at least one row; the header
                // update's count plays no part.
                continuation.resume(htWatermarkDetailDao.update(htWatermarkDetail) > 0)

            }
        }
    }

    /**
     * 通过photoAlbum得到水印信息
     */

    suspend fun getWaterMarkByPhotoAlbum(
        coroutineScope: CoroutineScope,
        htPhotoAlbum: HtPhotoAlbum
    ): DBWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {

                // Resolves to null when the album row has no watermarkId or no header matches it;
                // otherwise the header is expanded with its detail rows.
                it.resume(htPhotoAlbum.watermarkId?.let { id -> htWatermarkInfoDao.getWatermarkInfo(id) }?.let { info -> com.callador.cs.utils.getWaterMarkByInfo(info) })
            }
        }
    }

    /**
     * 通过htWatermarkInfo得到水印信息
     */

    suspend fun getWaterMarkByInfo(
        coroutineScope: CoroutineScope,
        htWatermarkInfo: HtWatermarkInfo
    ): DBWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // The database read runs on Dispatchers.IO, so this is callable from a main-thread
                // coroutine.
                it.resume(com.callador.cs.utils.getWaterMarkByInfo(htWatermarkInfo))

            }
        }
    }

    /**
     * 通过htWatermarkDetail得到水印信息
     */
    suspend fun getWaterMarkByDetail(
        coroutineScope: CoroutineScope,
        htWatermarkDetail: HtWatermarkDetail
    ): DBWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                it.resume(com.callador.cs.utils.getWaterMarkByDetail(htWatermarkDetail))

            }
        }
    }

    /**
     * 通过file路径得到水印信息
     */

    suspend fun getWaterMarkByFile(
        coroutineScope: CoroutineScope,
        file: File
    ): DBWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // The scope is passed on so the helper can launch work of its own on it.
                it.resume(com.callador.cs.utils.getWaterMarkByFile(file, coroutineScope))

            }
        }
    }

    /**
     * 通过照片id得到水印信息
     */
    suspend fun getWaterMarkByPhotoId(
        coroutineScope: CoroutineScope,
        photoId: String
    ): DBWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // Calls the suspending getWaterMarkByPhotoAlbum from inside the job, which
                // launches a second job on the same scope; null when no album row has this id.
                it.resume(htPhotoAlbumDao.getPhotoAlbumById(photoId)?.let { photo -> getWaterMarkByPhotoAlbum(coroutineScope, photo) })

            }
        }
    }

    suspend fun getWaterMarkByPhotoPath(
        coroutineScope: CoroutineScope,
        path: String
    ): DBWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // Same lookup as getWaterMarkByFile, with the File built from the path string.
                it.resume(com.callador.cs.utils.getWaterMarkByFile(File(path), coroutineScope))

            }
        }
    }

    suspend fun getWaterInfoByPath(
        coroutineScope: CoroutineScope,
        path: String
    ): HtWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // Returns only the header row for the path, without its detail rows.
                it.resume(com.callador.cs.utils.getWaterInfoByPath(path))

            }
        }

    }

    /**
     * 通过file路径得到水印信息
     */

    suspend fun getWaterMarkByFileNotNull(
        coroutineScope: CoroutineScope,
        file: File
    ): DBWatermarkInfo {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // 照片没有水印时新建一份默认水印并关联到照片
                it.resume(com.callador.cs.utils.getWaterMarkByFile(file, coroutineScope) ?: run {
                    // The false argument is passed straight to createDefaultHtWaterMarkInfo; the
                    // details are then built against the new header's id.
                    val info = createDefaultHtWaterMarkInfo(false)
                    val details = getDefaultWaterDetails(info.id)
                    // The header is inserted before its details so the details never point at an
                    // id that is not stored yet.
                    htWatermarkInfoDao.add(info)
                    htWatermarkDetailDao.add(*details.toTypedArray())
                    // The photo is matched by file name only, so a file with no album row still
                    // gets a new watermark, but nothing links to it.
                    htPhotoAlbumDao.getPhotoAlbumByFileName(file.name)?.let { photo ->
                        photo.watermarkId = info.id
                        htPhotoAlbumDao.update(photo)
                    }
                    // The returned object is assembled in memory from the inserted rows, not read
                    // back from the database.
                    DBWatermarkInfo(info, details)
                })

            }
        }
    }


    /**
     * 相册排序  要把不存在的图片过滤掉
     * @param isOrderByTakeTime 是否按照拍摄时间排序  true 拍摄时间 false 采集时间
     * @param isOrderByUser 排序过程中要不要区分dept_id和create_by 如果为true 不要区分
     */
    suspend fun allPhotosNew(
        isOrderByTakeTime: Boolean,
        isOrderByUser: Boolean = false
    ): MutableList<HtPhotoAlbum>? {
        // Department and user are read per call, so switching user or department changes the
        // result at once.
        val currentDepartment = SPManagerUtils.getDeptId()
        val currentUid = AppExt.currentUid
        // Four queries are possible: with isOrderByUser true, only the user and the order matter;
        // otherwise the department is added when it is usable.
        val finalPhotoList = if (isOrderByUser) {
            if (isOrderByTakeTime) {
                htPhotoAlbumDao.getAllBySingleUser(currentUid)
            } else {
                htPhotoAlbumDao.getAllBySingleUserIdOrderByAddTime(currentUid)
            }
        } else {
            val isValidCurrentDepartment =
                !currentDepartment.isNullOrEmpty() && currentUid != 0L
            if (isOrderByTakeTime) {
                if (isValidCurrentDepartment) {
                    htPhotoAlbumDao.getAllByUserDeptId(currentUid, currentDepartment!!)
                } else {
                    htPhotoAlbumDao.getAllByUser(currentUid)
                }
            } else {
                if (isValidCurrentDepartment) {
                    htPhotoAlbumDao.getAllByUserDeptIdOrderByAddTime(
                        currentUid,
                        currentDepartment!!
                    )
                } else {
                    htPhotoAlbumDao.getAllByUserIdOrderByAddTime(currentUid)
                }
            }
        }
        //过滤本地不存在的数据
        return finalPhotoList?.filter {
            // Rows whose file no longer exists locally are dropped; a null DAO result stays null
            // instead of becoming an empty list.
            File(it.fileName.nameToPhotoPath()).isValidateFile()
        }?.toMutableList()
    }


    /**
     * 用传入的工程信息更新相机水印中各单位的内容
     */
    suspend fun updateCameraWaterProjectInfo(
        coroutineScope: CoroutineScope,
        map: HashMap<String, String>
    ) {
        // Loads the camera watermark with the default needUpdateCurrentTime of true, then writes
        // the details on the caller's own context.
        val dbWatermarkInfo = getCameraWaterMarkOnly(coroutineScope)
        dbWatermarkInfo.htWatermarkDetailList.forEach {
            // Map keys differ from partType names: for example "mange_unit" reads "controlUnit"
            // and "build_unit" reads "builder". A missing key blanks the content, and other part
            // types stay as they are. The header's lastUpdateTime is not touched here.
            when (it.partType) {
                "projectName" -> {
                    it.content = map["projectName"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    htWatermarkDetailDao.update(it)

                }
                "design_unit" -> {
                    it.content = map["designUnit"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    htWatermarkDetailDao.update(it)

                }
                "mange_unit" -> {
                    it.content = map["controlUnit"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    htWatermarkDetailDao.update(it)

                }
                "build_unit" -> {
                    it.content = map["builder"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    htWatermarkDetailDao.update(it)

                }
                "survey_unit" -> {
                    it.content = map["surveyUnit"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    htWatermarkDetailDao.update(it)

                }
                "work_unit" -> {
                    it.content = map["constructionUnit"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    htWatermarkDetailDao.update(it)

                }
            }
        }
    }

    /**
     * 通过waterMarkDetail得到一个tipInfo
     */
    suspend fun getTipByWaterMark(
        coroutineScope: CoroutineScope,
        htWatermarkDetail: HtWatermarkDetail?
    ): Tip {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // A null from the helper becomes an empty Tip, so callers never get null.
                it.resume(com.callador.cs.utils.getTipByWaterMark(htWatermarkDetail) ?: Tip())
            }
        }
    }


    /**
     * 得到编辑图片 通过复制方式
     */
    suspend fun updateEditPhotoByCopy(
        coroutineScope: CoroutineScope,
        originPhotoPath: String, destFile: File
    ): HtPhotoAlbum? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // The helper resumes the continuation itself, with null when it has no album row
                // to return.
                com.callador.cs.utils.updateEditPhotoByCopy(coroutineScope, originPhotoPath, destFile, it)
            }
        }
    }


    /**
     * 批量更新图片的水印信息
     */
    suspend fun batchUpdateFileWaterMarkDetails(
        coroutineScope: CoroutineScope,
        waterMarkInfo: DBWatermarkInfo,
        picPathList: List<String>, updateTime: Long = System.currentTimeMillis()
    ): Boolean {

        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // A mutable copy of the path list is handed over, so the caller's list is not
                // changed.
                batchUpdateFileWaterMarkDetailsAction(waterMarkInfo, picPathList.toMutableList(), coroutineScope, updateTime)
                // Resumes true once the action returns, whatever the action did.
                it.resume(true)

            }
        }
    }

    /**
     * 获取照片 或 添加一条照片记录
     * @param usePlaceId 照片使用所属id
     * @param usePlaceType 照片使用类型
     * @return 照片记录
     */
    suspend fun addOrGetPhoto(
        coroutineScope: CoroutineScope,
        htPhotoAlbum: HtPhotoAlbum,
        usePlaceId: String? = null,
        usePlaceType: String? = null
    ): HtPhotoAlbum {
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // The helper takes usePlaceType before usePlaceId, which is the reverse of this
                // function's parameter order.
                continuation.resume(addOrGetPhotoAction(htPhotoAlbum, usePlaceType, usePlaceId, coroutineScope))
            }
        }
    }
    suspend fun updateRecordPhotoByEdit(
        coroutineScope:CoroutineScope,
        oldPath:String,
        newPath:String,
        dailyRecordDetailId:String,
        dbType: Int
    ):Boolean{
        return suspendCoroutine {
            // Runs on the scope's own dispatcher rather than Dispatchers.IO, like the other
            // launches here that name no dispatcher.
            coroutineScope.launch {
                val detail = htDailyRecordDetailDao.getDetail(dailyRecordDetailId)
                val oldPhoto = htPhotoAlbumDao.getPhotoAlbumByFileName(File(oldPath).name)
                val newPhoto = htPhotoAlbumDao.getPhotoAlbumByFileName(File(newPath).name)
                // Any missing record, whether the detail or either photo looked up by file name,
                // ends with false and writes nothing.
                if (detail == null || oldPhoto == null || newPhoto == null) {
                    it.resume(false)
                } else {
                    // String.replace swaps every occurrence of the old id text: photoIds "a,b"
                    // with old "a" and new "c" gives "c,b"; null photoIds gives just the new id.
                    val newPhotoIds = detail.photoIds?.replace(oldPhoto.id, newPhoto.id) ?: newPhoto.id
                    updateRecordEditPhoto(dailyRecordDetailId, oldPhoto.id, detail.dailyRecordId, newPhoto.id, dbType, coroutineScope, newPhotoIds)
                    // Resumes true once updateRecordEditPhoto returns; its own result is not
                    // checked.
                    it.resume(true)
                }

            }
        }
    }

    /**
     * 更新水印的工程信息
     */
    suspend fun updateWaterProjectInfos(coroutineScope: CoroutineScope,  companyDetailBean: CompanyDetailBean, waterMarkId: String):Boolean{
         return suspendCoroutine {
             coroutineScope.launch {
                 // 工程信息项取组织的工程信息
                 val time = System.currentTimeMillis()
                 // The filter both changes and selects: the six project part types get their
                 // content from the company bean and the shared timestamp and are kept, and any
                 // other detail is dropped.
                 val details = htWatermarkDetailDao.getWatermarkDetails(waterMarkId, listOf("original_data")).filter { detail ->
                     when (detail.partType) {
                         "projectName" -> detail.content = companyDetailBean.projectName
                         "build_unit" -> detail.content = companyDetailBean.builder
                         "mange_unit" -> detail.content = companyDetailBean.controlUnit
                         "work_unit" -> detail.content = companyDetailBean.constructionUnit
                         "design_unit" -> detail.content = companyDetailBean.designUnit
                         "survey_unit" -> detail.content = companyDetailBean.surveyUnit
                         else -> return@filter false
                     }
                     detail.lastUpdateTime = time
                     true
                 }
                 // Writes only the kept details, all stamped with the same time; an empty
                 // selection passes an empty vararg.
                 htWatermarkDetailDao.update(*details.toTypedArray())
                 // The header gets the same timestamp as its details, and is skipped when it no
                 // longer exists.
                 htWatermarkInfoDao.getWatermarkInfo(waterMarkId)?.let { info ->
                     info.lastUpdateTime = time
                     htWatermarkInfoDao.update(info)
                 }
                 // Always resumes true, whether or not any row changed.
                 it.resume(true)

             }
         }
    }

    /**
     * 根据修改的水印明细更新水印信息
     */
    suspend fun updateWaterInfoByChangeDetail(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, sendBroadcast:Boolean = true):Boolean{
          return suspendCoroutine {
              coroutineScope.launch {
                  // 水印项变了, 水印信息的修改时间跟着更新
                  val info = htWatermarkInfoDao.getWatermarkInfo(htWatermarkDetail.watermarkId)
                  info?.lastUpdateTime = System.currentTimeMillis()
                  // True only when the header exists and its update changed at least one row.
                  val result = info != null && htWatermarkInfoDao.update(info) > 0
                  // The "change_camera_water_info" local broadcast goes out only after a
                  // successful header write, and only when sendBroadcast is left true.
                  if (result && sendBroadcast) {
                      LocalBroadcastUtil.sendLocalBroadcast(Intent("change_camera_water_info"))
                  }
                  it.resume(result)

              }
          }
    }

    suspend fun updatePatchForFirstTime(coroutineScope: CoroutineScope, htWatermarkInfo: HtWatermarkInfo, picPath:String?, picPathList:List<String>): Boolean {
        val updateTime = System.currentTimeMillis()
        // A fresh Ref.IntRef starting at 0 is created for each call, so nothing carries over
        // between calls in the holder handed to the helper.
        val currentVersion = Ref.IntRef()
      return  suspendCoroutine {

          coroutineScope.launch {
              // The helper is an extension on the scope, gets the scope again as a parameter, and
              // resumes the continuation itself.
              coroutineScope.updatePatchForFirstTime(htWatermarkInfo, picPathList, coroutineScope, currentVersion, it)

          }
      }
    }

    /**
     * 单纯更新水印信息
     */
    suspend fun justUpdateWaterInfo(coroutineScope: CoroutineScope, htWatermarkInfo: HtWatermarkInfo, picPath:String? = null, picPathList:List<String>? = null): Boolean {
        val updateTime = System.currentTimeMillis()
        val currentVersion = Ref.IntRef()
        return  suspendCoroutine {

            coroutineScope.launch {
                // The same scope fills two separate parameters of the helper.
                com.callador.cs.utils.justUpdateWaterInfo(coroutineScope, picPathList, htWatermarkInfo, updateTime, picPath, coroutineScope, currentVersion, it)
            }
        }
    }

    /**
     * 工程信息
     */
    suspend fun justUpdateWaterProjectInfo(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, companyDetailBean:CompanyDetailBean, picPath:String? = null, picPathList:List<String>? = null): Boolean {
        val updateTime = System.currentTimeMillis()
        val currentVersion = Ref.IntRef()
        return   suspendCoroutine {

            coroutineScope.launch {
                // The helper resumes the continuation; updateTime is computed above, but only the
                // listed values are passed.
                coroutineScope.justUpdateWaterProjectInfo(picPathList, companyDetailBean, htWatermarkDetail, picPath, coroutineScope, currentVersion, it)
            }
        }
    }

    suspend fun justUpdateWaterDetail(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, picPath:String? = null, picPathList:List<String>? = null): Boolean {
        val updateTime = System.currentTimeMillis()
        val currentVersion = Ref.IntRef()
        return   suspendCoroutine {

            coroutineScope.launch {
                // The literal true is forwarded as the helper declares it; this helper takes the
                // continuation before the version holder.
                updateSingleWaterDetailsCoroutine(coroutineScope, picPathList, htWatermarkDetail, updateTime, true, picPath, it, currentVersion)

            }
        }

    }

    suspend fun justUpdateWaterDIYDetail(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, picPath:String? = null, picPathList:List<String>? = null): Boolean {
        //更新水印信息
        val updateTime = System.currentTimeMillis()
        val currentVersion = Ref.IntRef()
        return  suspendCoroutine {

            coroutineScope.launch {
                // Same shape as the other just-update calls: the scope goes in as receiver and
                // twice as a parameter, and the helper resumes.
                coroutineScope.updateWaterDIYDetail(coroutineScope, picPathList, htWatermarkDetail, updateTime, picPath, coroutineScope, currentVersion, it)

            }
        }
    }

    suspend fun getAllList(
        coroutineScope: CoroutineScope,
        isSortByCreateTime: Boolean,
        offset: Int,
        size: Int,
        tagIdList: ArrayList<String>?,
        wbsIdList: ArrayList<String>?
    ): CopyOnWriteArrayList<HtPhotoAlbum> {
        return suspendCoroutine {
            // Nothing is launched here: the Runnable runs within a database transaction, and the
            // caller resumes only when AllListRunnable resumes the continuation. Null id lists
            // become empty lists.
            csDb.runInTransaction(
                AllListRunnable(
                    coroutineScope,
                    tagIdList ?: arrayListOf(),
                    wbsIdList ?: arrayListOf(),
                    isSortByCreateTime,
                    offset,
                    size,
                    it
                )
            )
        }

    }


    /**
     * 得到所有相册的数量
     */
    suspend fun getAllCount(
        tagIdList: ArrayList<String>?,
        wbsIdList: ArrayList<String>?
    ): Int {
        //当前组织机构
        val currentDepartment = SPManagerUtils.getDeptId()
        //当前用户
        val currentUid = AppExt.currentUid
        // Logs the uid and department this count will be filtered by.
        LogUtil.d("切换用户-> 当前用户:" + currentUid + " 当前组织机构:" + currentDepartment)
        val sqlBuilder = StringBuilder()
        // Only rows that are not deleted, have db_type 0 and were created by the current uid are
        // counted; the uid is a Long put straight into the SQL text.
        sqlBuilder.append("SELECT count(*) FROM ht_photo_album dr where dr.del_flag = 0 AND dr.db_type=0 AND dr.create_by=$currentUid ")

        // Tag and storey filters apply only to non-empty lists, and each needs at least one live
        // use-case row of use_place_type 3 for the photo.
        if (!tagIdList.isNullOrEmpty()) {
            sqlBuilder.append(
                " and exists (select 1 from ht_tag_use_case tu  where dr.id = tu.use_place_id " +
                        " AND tu.del_flag = 0 " +
                        " AND tu.use_place_type = 3 " +
                        " AND tag_id in (${tagIdList.list2StringForSQL()}) " +
                        ")"
            )
        }
        if (!wbsIdList.isNullOrEmpty()) {
            sqlBuilder.append(
                " and exists (select 1 from ht_storey_use_case su  where dr.id = su.use_place_id " +
                        " AND su.del_flag = 0 " +
                        " AND su.use_place_type = 3 " +
                        " AND storey_id in (${wbsIdList.list2StringForSQL()}) " +
                        ")"
            )
        }

        // With no department, only rows whose app_dept_id is NULL or empty match; otherwise the id
        // is bound as a ? parameter, not joined into the text.
        sqlBuilder.apply {
            if (currentDepartment.isNullOrEmpty()) {
                append("and (dr.app_dept_id IS NULL OR dr.app_dept_id ='') ")
            } else {
                append(" and dr.app_dept_id=? ")
            }
        }

        // The bind arguments must match the clause chosen above: null when there is no ? and one
        // value when there is, for example arrayOf("d1") with "dr.app_dept_id=?".
        val htPhotoAlbumQuery = SimpleSQLiteQuery(sqlBuilder.toString(), if (currentDepartment.isNullOrEmpty()) null else arrayOf<Any>(currentDepartment))
        val count: Int = htPhotoAlbumDao.runtimeQueryCount(htPhotoAlbumQuery)
         return  count
    }

    suspend fun updateCameraWaterByProjectChange(coroutineScope: CoroutineScope){
        // Fire-and-forget: returns once the job is launched and does not wait for the helper to
        // finish.
        coroutineScope.launch(Dispatchers.IO){
            com.callador.cs.utils.updateCameraWaterByProjectChange(coroutineScope)
        }
    }

     suspend fun updateCameraWaterMarkByCompanyLogo(coroutineScope: CoroutineScope){
         // Also returns without waiting; callers that need the updated watermark have to read it
         // after the job has completed.
         coroutineScope.launch(Dispatchers.IO){
             com.callador.cs.utils.updateCameraWaterMarkByCompanyLogo(coroutineScope)
         }
     }


}
