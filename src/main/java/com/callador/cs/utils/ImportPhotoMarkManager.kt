/*
 * Imports an outside photo into the app's album. The photo is re-encoded into the photo directory
 * with its EXIF copied, a fresh default watermark is stored for it, and an album row links the new
 * file to that watermark. copy2InnerPhotoDirAndSavePWater drives the flow: it calls
 * getImportWaterMark, then saveImportPhotoAndWatermarkInfo, then saveAddressTip when the original
 * photo carries GPS tags. Each public suspend function launches its work on Dispatchers.IO in the
 * caller's scope and suspends until that job resumes the continuation. The private extensions at
 * the end fill a watermark's date, address and coordinate parts from its own fields and the
 * address table.
 */
package com.callador.cs.utils

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.CsFileStorePath
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.getHtAddressDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtWatermarkDetailDao
import com.callador.cs.db.getHtWatermarkInfoDao
import com.callador.cs.db.htAddressDao
import com.callador.cs.beans.WaterMarkInfo2
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.*
import com.callador.cs.ktext.AppExt.getImageWidthHeight

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 管理导入相册时提供水印信息
 */
object ImportPhotoMarkManager {

    /**
     * 获取用来给导入的相册打上水印的水印信息
     * @param takePhotoTime 照片拍摄时间
     * @return 水印信息
     */
    suspend fun CoroutineScope.getImportWaterMark(takePhotoTime: Long) =
        suspendCoroutine<DBWatermarkInfo> {
            launch(Dispatchers.IO) {
                // 导入的照片用一份新的默认水印
                val info = createDefaultHtWaterMarkInfo(false)
                // The details are built with info.id, so they are linked to the watermark. Both
                // the info row and its details are stored before the caller gets them, because
                // saveImportPhotoAndWatermarkInfo later updates these detail rows in place rather
                // than inserting them.
                val details = getDefaultWaterDetails(info.id)
                getHtWatermarkInfoDao().add(info)
                getHtWatermarkDetailDao().add(*details.toTypedArray())
                it.resume(DBWatermarkInfo(info, details))


            }
        }

    /**
     * 保存导入的相册相关信息
     * @param photoFile 复制到CS内部的照片
     * @param waterMarkInfo 复制到数据库的水印信息，以及相册的信息
     * @return true 保存成功
     */
    suspend fun CoroutineScope.saveImportPhotoAndWatermarkInfo(
        photoFile: File, waterMarkInfo: DBWatermarkInfo, takePhotoTime: Long = System.currentTimeMillis()
    ): Boolean = suspendCoroutine { continuation ->
        launch(Dispatchers.IO) {
            // The call returns false before any database write when the copied file fails
            // isValidateFile, so no detail or album row exists for it.
            if (!photoFile.isValidateFile()) return@launch continuation.resume(false)
            val result = mutableListOf<Boolean>()
            waterMarkInfo.apply {
                htWatermarkDetailList.forEach {
                    // Each detail is relabeled, re-linked to the watermark id and stamped before
                    // its update. The outcome of updateWaterInfoByChangeDetail (called with false)
                    // is appended to result.
                    it.labelName = it.getDefaultLabel()
                    it.watermarkId = htWatermarkInfo.id
                    it.lastUpdateTime = System.currentTimeMillis()
                    getHtWatermarkDetailDao().update(it)
                    result.add(PhotoWaterMarkManager.updateWaterInfoByChangeDetail(this@launch, it, false))
                }
                LogUtil.d("导入相册 更新水印:${htWatermarkInfo.id}")

                // The backup detail is built after the relabeling loop, so it is made from the
                // updated detail list, and it is inserted as an extra detail row.
                val backupWaterDetail = getBackupWaterDetail(
                    htWatermarkInfo.id,
                    waterMarkInfo.htWatermarkDetailList
                )
                getHtWatermarkDetailDao().add(backupWaterDetail)

                LogUtil.d("导入相册 新增原始水印")
                // The dimensions are read from the copied file; first is the width and second is
                // the height.
                val widthHeight = getImageWidthHeight(photoFile.path)
                val mTime = System.currentTimeMillis()
                // takePhotoTime takes the caller's sort time, while addTime and lastUpdateTime share
                // one stamp taken at insert.
                val photoAlbum = HtPhotoAlbum(
                    id = UuidExt.getUUID(),
                    takePhotoTime = takePhotoTime,
                    addTime = mTime,
                    fileName = photoFile.name,
                    fileSize = photoFile.length(),
                    fileWidth = widthHeight.first,
                    fileHeight = widthHeight.second,
                    watermarkId = htWatermarkInfo.id,
                    createBy = AppExt.currentUid,
                    lastUpdateTime = mTime,
                    appDeptId = SPManagerUtils.getDeptId(),
                    appTenantId = SPManagerUtils.getTenantId(),
                )
                getHtPhotoAlbumDao().add(photoAlbum)
                LogUtil.d("发送广播 更新水印数据  IPMM 115")
                // The gallery refresh and the local broadcast happen only after the album row is
                // inserted, so listeners can already find the new photo.
                AppExt.updateGalleryPageList()
                LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_change_watermark"))
                LogUtil.d("导入相册 新增入册并关联水印${photoAlbum.id}")
            }
            // One false from any detail update makes the whole call false. An empty detail list
            // gives true, because all on an empty list is true.
            continuation.resume(result.all { it })
        }
    }

    /**
     * 将已经导入的图片，复制到 CS 相册目录下，并复制 EXIF 信息
     * 以及在数据库保存导入照片的水印信息
     */
    suspend fun CoroutineScope.copy2InnerPhotoDirAndSavePWater(photoFile: File): Boolean =
        suspendCoroutine { continuation ->
            launch(Dispatchers.IO) {
                LogUtil.d("导入照片 开始准备 ${photoFile.name}")
                // Only existence is checked here; the stricter isValidateFile check runs later, on
                // the copy, inside saveImportPhotoAndWatermarkInfo.
                if (!photoFile.exists()) return@launch continuation.resume(false)
                LogUtil.d("导入照片 文件校验通过 ${photoFile.name}")
                val fileExt = FileUtils.getFileExtension(photoFile)
                val time = System.currentTimeMillis()
                // The copy is named by the current millisecond plus the source extension, so a
                // source ending in .png becomes <millis>.png in the photo directory.
                val newFile = File(CsFileStorePath.getPhotoDirPath(), "$time.${fileExt}")
                // A null result from scaling with the "photo_high" setting ends the import with
                // false, and no file is written.
                val compBitmap = CsPhotoUtil.scalePhoto(photoFile, "photo_high") ?: return@launch continuation.resume(false)

                val result: ByteArray = CsPhotoUtil.compressByQuality(compBitmap, 614400L, true)
                // An empty byte array from compression counts as failure, and the new file is
                // never created.
                if (result.isEmpty()) return@launch continuation.resume(false)
                // Only exceptions thrown by write are caught here, and they turn into false.
                val isSaved = newFile.outputStream().use {
                    try {
                        it.write(result)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                if (!isSaved) return@launch continuation.resume(false)
                LogUtil.d("导入照片 复制exif ${photoFile.name}")
                // EXIF is read from the original and written onto the new file only after the new
                // file's bytes exist.
                CsPhotoUtil.copyExif(photoFile, newFile)

                //相册拍摄时间
                val takePhotoTime = getTakePhotoTime(photoFile) ?: photoFile.lastModified()
                // The taken time comes from getTakePhotoTime, or from the file's last-modified
                // time when that returns null.
                val importWaterMark =
                    getImportWaterMark(takePhotoTime)
                LogUtil.d("导入照片 获取水印信息 ${importWaterMark}")
                // createTime must hold the taken time before updateTimePart runs, because that
                // extension formats createTime. The watermark switch is turned off for imported
                // photos.
                importWaterMark.htWatermarkInfo.apply {
                    //将原始水印生产时间更改为拍摄时间
                    createTime = takePhotoTime
                    lastUpdateTime = takePhotoTime
                    watermarkSwitch = false
                }
                LogUtil.d("导入照片 更新水印信息 ${importWaterMark.htWatermarkInfo.id}")
                LogUtil.d("导入照片 更新时间  ${importWaterMark.htWatermarkInfo.id}")
                // These steps change only the in-memory parts. updateAddressPart runs first and
                // address2GPSDescription second; both look up the address part's addressId. The
                // parts are persisted by the per-detail updates in
                // saveImportPhotoAndWatermarkInfo.
                importWaterMark.updateTimePart()
                importWaterMark.updateAddressPart()
                importWaterMark.address2GPSDescription()
                LogUtil.d("导入照片 更新GPS 完成 ${importWaterMark.htWatermarkInfo.id}")
                //照片排序时间
                val photoSortTime = GallerySortUtil.getPhotoSortTime(photoFile)
                // The album row's takePhotoTime gets photoSortTime. The EXIF taken time goes only
                // into the watermark.
                val saveResult =
                    this@copy2InnerPhotoDirAndSavePWater.saveImportPhotoAndWatermarkInfo(newFile, importWaterMark, photoSortTime)
                LogUtil.d("导入照片 保存水印完成  $saveResult")

                if (!saveResult) {
                    LogUtil.d("导入照片 失败193")
                    continuation.resume(false)
                    return@launch
                }
                // The location is read from the original file, not the copy. A zero coordinate is
                // treated as no location.
                val mediaLocation = getMediaLocation(photoFile)
                // 未读取到位置时，location 的 getLatitude getLongitude 都会返回 0.0
                if (mediaLocation != null && mediaLocation.latitude > 0.0 && mediaLocation.longitude > 0.0) {
                    // This runs only after the album row is saved, and it is passed newFile, the
                    // name that row was saved under. Its result is ignored, so the import returns
                    // true once the album row exists.
                    saveAddressTip(
                        newFile, mediaLocation.latitude, mediaLocation.longitude
                    )
                }

                continuation.resume(true)
            }

        }

    suspend fun CoroutineScope.saveAddressTip(
        photoFile: File, amapLat: Double, amapLong: Double
    ): Boolean = suspendCoroutine { continuation ->
        try {
            launch(Dispatchers.IO) {
                val info = getAmapAddress(amapLat, amapLong)
                // When reverse geocoding returns null, a Tip holding only the position is used, so
                // the later conversion still has coordinates.
                val address = if (info == null) Tip().apply {
                    setPostion(LatLonPoint(amapLat, amapLong))
                } else {
                    getTipByLocation(info, LatLonPoint(amapLat, amapLong))
                }

                // The call returns false when no watermark is found for the file.
                val markInfo = PhotoWaterMarkManager.getWaterMarkByFile(this@saveAddressTip, photoFile) ?: return@launch continuation.resume(false)


                    //更新地址
                markInfo.getPartByType("address")?.apply {
                    val addressInfo = address?.toHtAddressInfo()
                    // Each call inserts a new address row under a fresh uuid and points the part's
                    // content and addressId at it.
                    val uuid = UuidExt.getUUID()
                    if (addressInfo != null) {

                        addressInfo.id = uuid
                        getHtAddressDao().add(addressInfo)
                        content = addressInfo.name.toString()
                        addressId = uuid
                    }

                }
                markInfo.getPartByType("latlon")?.apply {
                    val addressInfo = address?.toHtAddressInfo()
                    // Coordinates are written only when the latlon part is empty. Elvis binds
                    // tighter than >, so a null latitude becomes 0f and the branch is skipped.
                    if (addressInfo != null && (content.isNullOrEmpty() && addressInfo.latitude?.toFloat() ?: 0f > 0f)) {
                        // The stored point is converted from GCJ-02 to WGS-84 before it is
                        // formatted into the content.
                        val wgs84LatLng = GCJ02_WGS84Utils.gcj02_To_Wgs84(addressInfo.latitude!!, addressInfo.longitude!!)
                        this.content =
                            wgs84LatLng?.longitude.toString() + "°N" + ", " + wgs84LatLng?.latitude + "°E"
                    }

                }
                LogUtil.d("导入照片 更新导入照片水印的 地址信息  $address")
                // The continuation resumes with the result of updatePictureWaterMark, which is
                // given the edited parts and the file.
                if (PhotoWaterMarkManager.updatePictureWaterMark(this@saveAddressTip, markInfo, photoFile)) {
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Null input gives null. The formatted address serves as both name and address, and the
     * position comes from latLonPoint, not from the geocode result. The id is the current
     * millisecond, so two tips built in the same millisecond share an id.
     */
    fun getTipByLocation(location: RegeocodeAddress?, latLonPoint: LatLonPoint): Tip? {
        return location?.let {
            Tip().apply {
                name = it.formatAddress
                address = it.formatAddress
                district = it.district
                adcode = it.adCode
                setPostion(latLonPoint)
                setID(System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * Same shape as getTipByLocation, but the name is the POI name and the position comes from the
     * location fix itself.
     */
    fun getTipByLocationSingle(location: AMapLocation?): Tip? {
        return location?.let {
            Tip().apply {
                name = it.poiName
                address = it.address
                district = it.district
                adcode = it.adCode
                setPostion(LatLonPoint(it.latitude, it.longitude))
                setID(System.currentTimeMillis().toString())
            }
        }
    }

    fun getMediaLocation(photoFile: File): Location? {
        // The cast selects the Location(String) constructor, since a bare null also fits
        // Location(Location). Latitude and longitude start at 0.0, which the caller reads as no
        // location.
        val location = Location(null as String?)
        // From API 29 on, the unredacted GPS tags are read through setRequireOriginal, and only
        // when ACCESS_MEDIA_LOCATION is granted. Without that permission the coordinates stay 0.0.
        // Below API 29 the file is read directly.
        if (Build.VERSION.SDK_INT >= 29) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_MEDIA_LOCATION)) {
                val uri: Uri = MediaStore.setRequireOriginal(Uri.fromFile(photoFile))
                try {
                    ChenShouApplication.instance.contentResolver.openInputStream(uri)?.use {
                        // latLong is null when the image has no GPS tags. Otherwise index 0 is
                        // latitude and index 1 is longitude.
                        val latLong = ExifInterface(it).latLong
                        latLong?.let { latLng ->
                            location.latitude = latLng[0]
                            location.longitude = latLng[1]
                        }
                        it.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else {
            try {
                val latLong = ExifInterface(photoFile).latLong
                latLong?.let { latLng ->
                    location.latitude = latLng[0]
                    location.longitude = latLng[1]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The function never returns null: failures and missing tags both give 0.0/0.0.
        return location
    }
}

/** 时间项取水印的生成时间(导入照片为拍摄时间) */
private fun DBWatermarkInfo.updateTimePart() {
    // For an imported photo, createTime has already been set to the taken time.
    getPartByType("date_desc")?.content = WaterMarkInfo2.getTimeDescription(htWatermarkInfo.createTime)
}

/** 地点项取关联地址的名称 */
private suspend fun DBWatermarkInfo.updateAddressPart() {
    // The content becomes null when the part has no addressId or when no address row matches it.
    getPartByType("address")?.let { it.content = it.addressId?.let { id -> htAddressDao.getHtAddress(id)?.name } }
}

/** 经纬度项取关联地址的坐标 */
private suspend fun DBWatermarkInfo.address2GPSDescription() {
    val address = getPartByType("address")?.addressId?.let { htAddressDao.getHtAddress(it) }
    // With no linked address or no latitude, the content becomes null. A missing longitude is
    // replaced by 0.0.
    getPartByType("latlon")?.content = address?.latitude?.let { lat -> LatLonPoint(lat, address.longitude ?: 0.0).latLng2GpsDescription() }
}
