package com.callador.cs.utils

import androidx.sqlite.db.SimpleSQLiteQuery

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.callador.cs.db.csDb
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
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

object PhotoWaterMarkManager {


    /**
     * 拍照新建水印
     */
    suspend fun getCameraWaterMarkOnly(
        coroutineScope: CoroutineScope,
        needUpdateCurrentTime: Boolean = true
    ): DBWatermarkInfo {
        // The caller stays suspended until the task resumes this continuation; nothing here
        // resumes it. Every path in the task must call resume exactly once, since a second resume
        // throws IllegalStateException.
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // needUpdateCurrentTime defaults to true and is passed through to the task
                // unchanged.
                getCameraWaterMarkOnlyTask(continuation, needUpdateCurrentTime)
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
        // As in getCameraWaterMarkOnly, the returned Boolean is whatever the task resumes with.
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                saveCameraPhotoAndWatermarkTask(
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

        // updateTime is evaluated when this is called, not when the IO task runs, so a queued task
        // still stamps the caller's time.
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                updatePictureWaterMarkTask(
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

                updateCameraWaterMarkTask(waterMarkInfo,  continuation,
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
                // The task receives only the detail and the time; it does not receive the file
                // path.
                updateWaterMarkByPartTask(htWatermarkDetail, updateTime, continuation)

            }
        }
    }

    /**
     * 通过photoAlbum得到水印信息
     */

    suspend fun getWaterMarkByPhotoAlbum(
        coroutineScope: CoroutineScope,
        htPhotoAlbum: HtPhotoAlbum
    ): DBWatermarkInfo {
        // Same contract as getCameraWaterMarkOnly: the result exists only once the task resumes
        // the continuation.
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {

                getWaterMarkByPhotoAlbumTask(htPhotoAlbum, it)
            }
        }
    }

    /**
     * 通过htWatermarkInfo得到水印信息
     */

    suspend fun getWaterMarkByInfo(
        coroutineScope: CoroutineScope,
        htWatermarkInfo: HtWatermarkInfo
    ): DBWatermarkInfo {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                getWaterMarkByInfoTask(htWatermarkInfo, it)

            }
        }
    }

    /**
     * 通过htWatermarkDetail得到水印信息
     */
    suspend fun getWaterMarkByDetail(
        coroutineScope: CoroutineScope,
        htWatermarkDetail: HtWatermarkDetail
    ): DBWatermarkInfo {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                getWaterMarkByDetailTask(htWatermarkDetail, it)

            }
        }
    }

    /**
     * 通过file路径得到水印信息
     */

    suspend fun getWaterMarkByFile(
        coroutineScope: CoroutineScope,
        file: File
    ): DBWatermarkInfo {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                // The caller's scope is handed on so the task can launch further work in that same
                // scope.
                getWaterMarkByFileTask(file,it,coroutineScope)

            }
        }
    }

    /**
     * 通过照片id得到水印信息
     */
    suspend fun getWaterMarkByPhotoId(
        coroutineScope: CoroutineScope,
        photoId: String
    ): DBWatermarkInfo {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                getWaterMarkByPhotoIdTask(photoId,it,coroutineScope)

            }
        }
    }

    suspend fun getWaterMarkByPhotoPath(
        coroutineScope: CoroutineScope,
        path: String
    ): DBWatermarkInfo {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                getWaterMarkByPhotoPathTask(path, it,coroutineScope)

            }
        }
    }

    suspend fun getWaterInfoByPath(
        coroutineScope: CoroutineScope,
        path: String
    ): HtWatermarkInfo? {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                getWaterInfoByPathTask(path, it)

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
                getWaterMarkByFileNotNullTask( coroutineScope,file, it)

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
        val currentDepartment = SPManagerUtils.getDeptId()
        val currentUid = AppExt.getCurrentUid()
        // When isOrderByUser is true, only the creator uid filters the rows; the department is
        // ignored.
        val finalPhotoList = if (isOrderByUser) {
            if (isOrderByTakeTime) {
                htPhotoAlbumDao.getAllBySingleUser(currentUid)
            } else {
                htPhotoAlbumDao.getAllBySingleUserIdOrderByAddTime(currentUid)
            }
        } else {
            // Department filtering needs both a non-empty dept id and a non-zero uid. Otherwise
            // the uid-only query is used.
            val isValidCurrentDepartment =
                !currentDepartment.isNullOrEmpty() && currentUid != 0L
            if (isOrderByTakeTime) {
                if (isValidCurrentDepartment) {
                    // The !! is backed by isValidCurrentDepartment, which already rejected null
                    // and empty.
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
            // Records whose file is missing locally are dropped. A null DAO result stays null
            // instead of becoming an empty list.
            isValidateFile(File(nameToPhotoPath(it.fileName)))
        }?.toMutableList()
    }


    /**
     * 用传入的工程信息更新相机水印中各单位的内容
     */
    suspend fun updateCameraWaterProjectInfo(
        coroutineScope: CoroutineScope,
        map: HashMap<String, String>
    ) {
        // This suspends until the camera watermark has been loaded, so the updates below always
        // see a loaded list.
        val dbWatermarkInfo = getCameraWaterMarkOnly(coroutineScope)
        dbWatermarkInfo.htWatermarkDetailList.forEach {
            // Map keys differ from the part types they fill. For example, design_unit reads
            // "designUnit", mange_unit reads "controlUnit", build_unit reads "builder" and
            // work_unit reads "constructionUnit". A missing key writes an empty string and clears
            // that part. Part types not listed are left untouched.
            when (it.partType) {
                "projectName" -> {
                    it.content = map["projectName"] ?: ""
                    it.lastUpdateTime = System.currentTimeMillis()
                    // Each detail is written on its own, so a failure partway through leaves
                    // earlier parts already updated.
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
        htWatermarkDetail: HtWatermarkDetail
    ): Tip {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                val tip: Tip = Tip()
                tip.name = htWatermarkDetail.content
                tip.adcode = htWatermarkDetail.adCode
                tip.address = htWatermarkDetail.address
                tip.district = htWatermarkDetail.area
                tip.city = htWatermarkDetail.city
                tip.province = htWatermarkDetail.province
                tip.setpoiID(htWatermarkDetail.poiId)
                // LatLonPoint takes latitude first, then longitude.
                tip.point = LatLonPoint(htWatermarkDetail.lat, htWatermarkDetail.lon)
                it.resume(tip)
            }
        }
    }


    /**
     * 得到编辑图片 通过复制方式
     */
    suspend fun updateEditPhotoByCopy(
        coroutineScope: CoroutineScope,
        originPhotoPath: String, destFile: File
    ): HtPhotoAlbum {
        return suspendCoroutine {
            coroutineScope.launch(Dispatchers.IO) {
                updateEditPhotoByCopyTask(originPhotoPath, destFile, it)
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
                batchUpdateFileWaterMarkDetailsTask(waterMarkInfo, picPathList,coroutineScope,updateTime)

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
                addOrGetPhotoTask(htPhotoAlbum,  usePlaceType,usePlaceId,coroutineScope, continuation)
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
            // No dispatcher is given, so the task runs on coroutineScope's own dispatcher rather
            // than Dispatchers.IO like most wrappers here.
            coroutineScope.launch {
                updateRecordPhotoByEditTask(oldPath,newPath,dailyRecordDetailId,dbType,it)

            }
        }
    }

    /**
     * 更新水印的工程信息
     */
    suspend fun updateWaterProjectInfos(coroutineScope: CoroutineScope,  companyDetailBean: CompanyDetailBean, waterMarkId: String):Boolean{
         return suspendCoroutine {
             // Runs on the scope's own dispatcher, as in updateRecordPhotoByEdit.
             coroutineScope.launch {
                 updateWaterProjectInfosTask(waterMarkId,companyDetailBean,it)

             }
         }
    }

    /**
     * 根据修改的水印明细更新水印信息
     */
    suspend fun updateWaterInfoByChangeDetail(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, sendBroadcast:Boolean = true):Boolean{
          return suspendCoroutine {
              coroutineScope.launch {
                  updateWaterInfoByChangeDetailTask(htWatermarkDetail,it)

              }
          }
    }

    suspend fun updatePatchForFirstTime(coroutineScope: CoroutineScope, htWatermarkInfo: HtWatermarkInfo, picPath:String?, picPathList:List<String>): Boolean {
        val updateTime = System.currentTimeMillis()
        // Ref.IntRef is a mutable Int holder that starts at 0; it is handed to the task so the
        // task can write through it.
        val currentVersion = Ref.IntRef()
      return  suspendCoroutine {

          coroutineScope.launch {
              updatePatchForFirstTimeTask(htWatermarkInfo,picPathList,coroutineScope,currentVersion,it)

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
                justUpdateWaterInfoTask(picPathList,htWatermarkInfo,updateTime,picPath,coroutineScope,currentVersion,it)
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
                justUpdateWaterProjectInfoTask(picPathList,companyDetailBean,htWatermarkDetail,picPath,coroutineScope,currentVersion,it)
            }
        }
    }

    suspend fun justUpdateWaterDetail(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, picPath:String? = null, picPathList:List<String>? = null): Boolean {
        val updateTime = System.currentTimeMillis()
        val currentVersion = Ref.IntRef()
        return   suspendCoroutine {

            coroutineScope.launch {
                justUpdateWaterDetailTask(picPathList,htWatermarkDetail,updateTime,picPath,coroutineScope,currentVersion,it)

            }
        }

    }

    suspend fun justUpdateWaterDIYDetail(coroutineScope: CoroutineScope, htWatermarkDetail: HtWatermarkDetail, picPath:String? = null, picPathList:List<String>? = null): Boolean {
        //更新水印信息
        val updateTime = System.currentTimeMillis()
        val currentVersion = Ref.IntRef()
        return  suspendCoroutine {

            coroutineScope.launch {
                justUpdateWaterDIYDetailTask(picPathList,htWatermarkDetail,updateTime,picPath,coroutineScope,currentVersion,it)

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
            // Room's runInTransaction(Runnable) runs the runnable synchronously on the current
            // thread, so this call blocks that thread for the whole query. The runnable must
            // resume the continuation itself.
            csDb.runInTransaction(
                getAllListRunnable(
                    coroutineScope,
                    tagIdList,
                    wbsIdList,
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
        val currentUid = AppExt.getCurrentUid()
        LogUtil.d("切换用户-> 当前用户:" + currentUid + " 当前组织机构:" + currentDepartment)
        val sqlBuilder = StringBuilder()
        // Only rows that are not deleted, have db_type 0 and were created by the current uid are
        // counted.
        sqlBuilder.append("SELECT count(*) FROM ht_photo_album dr where dr.del_flag = 0 AND dr.db_type=0 AND dr.create_by=$currentUid ")

        // The filter is an EXISTS subquery rather than a join, so a photo linked to several
        // matching tags is still counted once.
        if (!tagIdList.isNullOrEmpty()) {
            sqlBuilder.append(
                " and exists (select 1 from ht_tag_use_case tu  where dr.id = tu.use_place_id " +
                        " AND tu.del_flag = 0 " +
                        " AND tu.use_place_type = 3 " +
                        " AND tag_id in (${tagIdList.list2StringForSQL()}) " +
                        ")"
            )
        }
        // This is ANDed with the tag filter, so when both lists are given, a photo must match at
        // least one tag and at least one storey.
        if (!wbsIdList.isNullOrEmpty()) {
            sqlBuilder.append(
                " and exists (select 1 from ht_storey_use_case su  where dr.id = su.use_place_id " +
                        " AND su.del_flag = 0 " +
                        " AND su.use_place_type = 3 " +
                        " AND storey_id in (${wbsIdList.list2StringForSQL()}) " +
                        ")"
            )
        }

        sqlBuilder.apply {
            // With no current department, only rows that have no app_dept_id (NULL or empty) are
            // counted. Rows from any department are not counted.
            if (currentDepartment.isNullOrEmpty()) {
                append("and (dr.app_dept_id IS NULL OR dr.app_dept_id ='') ")
            } else {
                append(" and dr.app_dept_id=$currentDepartment ")
            }
        }

        val htPhotoAlbumQuery = SimpleSQLiteQuery(sqlBuilder.toString())
        // The query is built at runtime, so the columns it names are not checked at compile time.
        // Renaming a column breaks it only when it runs.
        val count: Int = htPhotoAlbumDao.runtimeQueryCount(htPhotoAlbumQuery)
         return  count
    }

    suspend fun updateCameraWaterByProjectChange(coroutineScope: CoroutineScope){
        // Fire-and-forget: this returns as soon as the job is launched and does not wait for the
        // update to finish.
        coroutineScope.launch(Dispatchers.IO){
            updateCameraWaterByProjectChangeTask(coroutineScope)
        }
    }

     suspend fun updateCameraWaterMarkByCompanyLogo(coroutineScope: CoroutineScope){
         // As in updateCameraWaterByProjectChange, completion is not awaited, and a failure does
         // not reach the caller.
         coroutineScope.launch(Dispatchers.IO){
             updateCameraWaterMarkByCompanyLogoTask(coroutineScope)
         }
     }


}
