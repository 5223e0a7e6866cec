package com.callador.cs.db

import android.content.Context
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.ids2List
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.getWaterMarkByInfo
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * 大图预览按这种写法取照片的水印和照片所在的记录内容：DBUtil.getInstance().getWaterMarkDao() / getRecordDetailDao()。
 * 背后是同一个 Room 库（csDb 的 htPhotoAlbumDao、htWatermarkInfoDao、htDailyRecordDetailDao）。
 * "标准"水印是当前的拍照水印（is_camera），新拍的照片都按它加水印。
 */
class DBUtil private constructor() {

    private val waterMarkDao = WaterMarkDao()
    private val recordDetailDao = RecordDetailDao()

    fun getWaterMarkDao(): WaterMarkDao = waterMarkDao

    fun getRecordDetailDao(): RecordDetailDao = recordDetailDao

    class WaterMarkDao internal constructor() {

        /**
         * 当前标准水印（拍照水印）的 id；还没有保存过拍照水印时为 null
         */
        suspend fun loadCurrentStandardId(context: Context): String? {
            val cameraInfo: HtWatermarkInfo? = htWatermarkInfoDao.getCameraWatermarkInfo()
            return cameraInfo?.id
        }

        /**
         * 照片自己的水印；照片还没有水印时用标准水印
         */
        suspend fun searchWaterMarkInfoOfLikePhotoWithStandard(standardId: String, path: String): DBWatermarkInfo? {
            photoWatermark(path)?.let { return it }
            val standard: HtWatermarkInfo? = htWatermarkInfoDao.getWatermarkInfo(standardId)
            return standard?.let { getWaterMarkByInfo(it) }
        }

        /**
         * 照片是否在签名记录里：这个应用的记录内容只有文字、照片和语音，没有签名记录
         */
        suspend fun isInCacheSignRecord(path: String): Boolean =
            getInstance().getRecordDetailDao().searchRecordDetail(path).any { it.isSignRecord() }

        suspend fun searchWaterMarkInfoInSignPhoto(path: String): DBWatermarkInfo? = photoWatermark(path)

        /**
         * 不按照片查时用的水印：当前拍照水印（没有时新建默认的）；withSync 为 true 时日期部分更新为现在
         */
        suspend fun getNoCheckWaterMarkInfo(withSync: Boolean = true): DBWatermarkInfo = coroutineScope {
            PhotoWaterMarkManager.getCameraWaterMarkOnly(this, withSync)
        }

        /**
         * 把照片的水印改成 bean；bean 为 null 时不改
         */
        suspend fun modifyPhotoWaterMarkInfo(path: String, bean: DBWatermarkInfo?): Boolean {
            bean ?: return false
            return coroutineScope { PhotoWaterMarkManager.updatePictureWaterMark(this, bean, File(path)) }
        }

        private suspend fun photoWatermark(path: String): DBWatermarkInfo? = coroutineScope {
            PhotoWaterMarkManager.getWaterMarkByPhotoPath(this, path)
        }
    }

    class RecordDetailDao internal constructor() {

        /**
         * 用到这张照片的记录内容（照片类记录内容的 photo_ids 里有这张照片的 id）
         */
        suspend fun searchRecordDetail(path: String): List<RecordDetailOfPhoto> {
            val photo = htPhotoAlbumDao.getPhotoAlbumByFileName(File(path).name) ?: return emptyList()
            return htPhotoUseCaseDao.getListByPhotoId(photo.id)
                .filter { !it.delFlag }
                .map { it.usePlaceId }
                .distinct()
                .flatMap { recordId -> htDailyRecordDetailDao.loadDetailsByPhotos(recordId) }
                .filter { detail -> detail.photoIds?.ids2List()?.contains(photo.id) == true }
                .map { RecordDetailOfPhoto(it) }
        }

        /**
         * 记录里这张照片的水印
         */
        suspend fun searchRecordDetailBean(path: String): DBWatermarkInfo? = coroutineScope {
            PhotoWaterMarkManager.getWaterMarkByPhotoPath(this, path)
        }
    }

    /**
     * 照片所在的一条记录内容
     */
    class RecordDetailOfPhoto(val detail: HtDailyRecordDetail) {
        /**
         * 记录内容的类型只有文字（"0"）、照片（"1"）和语音，没有签名类型
         */
        fun isSignRecord(): Boolean = false
    }

    companion object {
        private val instance = DBUtil()

        @JvmStatic
        fun getInstance(): DBUtil = instance
    }
}
