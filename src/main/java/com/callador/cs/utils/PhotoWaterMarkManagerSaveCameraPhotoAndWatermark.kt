/*
 * Saves a just-taken photo together with its own copy of the given watermark, and reports the
 * outcome through the supplied continuation. The watermark is deep-copied through a JSON round
 * trip and given new ids. The rows are then written in order: the watermark info row, its detail
 * rows, a backup of the details, and finally the photo album row. All of them share one watermark
 * id. The continuation gets true only after the album row is inserted, and false on any earlier
 * failed step. On success the gallery list is refreshed and, when logged in, a single-photo upload
 * is requested by broadcast.
 */
package com.callador.cs.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getBackupWaterDetail
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//存储拍照后照片及水印信息
internal suspend fun saveCameraPhotoAndWatermark(
    photoFile: File?,
    waterMarkInfo: DBWatermarkInfo,
    dbType: Int,
    continuation: Continuation<Boolean>
) {
    // Without a file nothing is written; the caller just receives false.
    if (photoFile == null) {
        continuation.resume(false)
        return
    }

    // Serialising and parsing back builds new objects, so the id changes below do not touch the
    // caller's waterMarkInfo.
    val json = GsonUtils.toJson(waterMarkInfo)
    val danTemp = GsonUtils.fromJson(json, DBWatermarkInfo::class.java)


    // This id ties the info row, every detail row and the album row together.
    val waterId = UuidExt.getUUID()
    danTemp.htWatermarkInfo.id = waterId
    danTemp.htWatermarkInfo.isCamera = false //拍照水印
    danTemp.htWatermarkInfo.dbType = dbType
    danTemp.htWatermarkInfo.appDeptId = SPManagerUtils.getDeptId()
    danTemp.htWatermarkInfo.appTenantId = SPManagerUtils.getTenantId()

    //1.保存新的水印数据
    htWatermarkInfoDao.add(danTemp.htWatermarkInfo)
    LogUtil.d("拍照完成 保存新的水印数据:$waterId")
    for (mBean in danTemp.htWatermarkDetailList) {
        // Each detail gets a new id so it is stored as a new row instead of reusing the template
        // detail's id.
        mBean.id = UuidExt.getUUID()   //重置ID
        mBean.watermarkId = waterId

        //如果是 企业logo则进行以下逻辑
        if (mBean.partType == "logo") {
            // The cached company logo is used only when the logo part has neither content nor a
            // URL and the cache is non-empty; switchStatus true turns the part on.
            if (mBean.content.isNullOrEmpty() && mBean.logoUrl.isNullOrEmpty()) {
                //取缓存的企业logo
                if (!SPManagerUtils.companyLogo.isNullOrEmpty()) {
                    LogUtil.d("企业logo 设置 保存水印 150")
                    mBean.logoUrl = SPManagerUtils.companyLogo
                    mBean.switchStatus = true
                }
            }
        }
    }
    //2.保存水印data数据
    val detailResIds = htWatermarkDetailDao.add(
        *danTemp.htWatermarkDetailList.toTypedArray()
    )
    // An empty id list counts as failure, and the info row already added is not removed here.
    if (detailResIds.isNotEmpty()) {
        // getBackupWaterDetail builds the "original" copy from the freshly saved details, so it
        // carries the new watermark id.
        val oriWaterMarkData =
            getBackupWaterDetail(waterId, danTemp.htWatermarkDetailList)

        //3.保存水印原始数据
        htWatermarkDetailDao.add(oriWaterMarkData)

        LogUtil.d("拍照完成 保存水印原始数据")

        // The sort time and the width/height pair are read from the file itself.
        val photoSortTime = GallerySortUtil.getPhotoSortTime(photoFile)
        val imageWhPair = AppExt.getImageWidthHeight(photoFile.path)
        val time = System.currentTimeMillis()
        val htPhotoAlbum = HtPhotoAlbum(
            id = UuidExt.getUUID(),
            fileName = photoFile.name,
            takePhotoTime = photoSortTime,
            fileWidth = imageWhPair.first,
            fileHeight = imageWhPair.second,
            addTime = time,
            watermarkId = waterId,
            fileSize = photoFile.length(),
            createBy = AppExt.currentUid,
            lastUpdateTime = time,
            appDeptId = SPManagerUtils.getDeptId(),
            appTenantId = SPManagerUtils.getTenantId(),
            dbType = dbType
        )
        val di = htPhotoAlbumDao.add(htPhotoAlbum)
        // A result that is not above zero is reported to the caller as false.
        if (di > 0) {
            LogUtil.d("拍照完成 保存照片数据:${htPhotoAlbum.id}")
            // The caller resumes before the gallery refresh and upload broadcast run, so those
            // side effects follow the reported result.
            continuation.resume(true)
            AppExt.updateGalleryPageList(true)
            //如果已经登录 则进行本地上传
            if (SPManagerUtils.isLogin()) {
                // Only the file name is sent, so the receiver has to locate the album row by that
                // name.
                val intent = Intent("server_upload_photo_data_single")
                //上传单张照片数据
                intent.putExtra("photoName", photoFile.name)
                LocalBroadcastUtil.sendLocalBroadcast(
                    intent
                )
            }
        } else continuation.resume(false)
    } else continuation.resume(false)
}
