/*
 * Copies an edited photo into the album as a new record with its own copy of the original's
 * watermark. It finds the original album row by file name and deep-copies its watermark through a
 * JSON round trip. It gives the copy and each detail fresh ids, writes the details and then the
 * info, and adds a photo row pointing at the copy. The result goes to the passed continuation:
 * null if the original is missing, or the new photo after a positive insert result.
 */
package com.callador.cs.utils

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.relationbean.DBWatermarkInfo
import com.callador.cs.ktext.AppExt
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

suspend fun updateEditPhotoByCopy(
    coroutineScope: CoroutineScope,
    originPhotoPath: String,  //按照原始路径去查询原照片映射信息
    tempFile: File,  //新图存储path
    suspendCancellableCoroutine: Continuation<HtPhotoAlbum?>
) {
    LogUtil.d("相册编辑  查询的原始路径地址:$originPhotoPath  ${originPhotoPath.pathToName()}")
    // Only the file name of the original path is used, so any album row with that name matches.
    val originalAlbum =
        htPhotoAlbumDao.getPhotoAlbumByFileName(originPhotoPath.pathToName())
            ?: return suspendCancellableCoroutine.resume(null)

    LogUtil.d("相册编辑 修改前 老照片映射path 水印信息:$originalAlbum")

    //往相册增加一份新的图
    val oldWaterInfo =
        PhotoWaterMarkManager.getWaterMarkByPhotoAlbum(coroutineScope, originalAlbum)
    // The JSON round trip builds separate objects, so the id changes below leave oldWaterInfo
    // untouched.
    val newWaterInfo =
        GsonUtils.fromJson(GsonUtils.toJson(oldWaterInfo), DBWatermarkInfo::class.java)
    // One uuid links the detail rows, the info row and the new photo.
    val uuid = UuidExt.getUUID()
    //增加 水印Detail
    newWaterInfo.htWatermarkDetailList.apply {
        forEach {
            it.watermarkId = uuid  //水印id
            it.id = UuidExt.getUUID() //唯一id
            it.serverId = null //新增一份水印，不存在 服务器同步id
            it.lastUploadTime = null  //水印更新  没有上传时间
        }
        htWatermarkDetailDao.add(*toTypedArray())
        LogUtil.d("相册编辑 新增副本 水印列表")
    }

    newWaterInfo.htWatermarkInfo.apply {
        id = uuid //水印id
        serverId = null //新增一份水印，不存在 服务器同步id
        lastUploadTime = null  //水印创建  没有上传时间
        appDeptId = SPManagerUtils.getDeptId()
        appTenantId = SPManagerUtils.getTenantId()
    }

    //增加水印主表 数据
    htWatermarkInfoDao.add(newWaterInfo.htWatermarkInfo)
    LogUtil.d("相册编辑 新增副本 水印信息")

    //重新生成 photoInfo
    val photoFilePath = tempFile.path
    val dimension = AppExt.getImageWidthHeight(photoFilePath)
    val photoId = UuidExt.getUUID()
    // One timestamp serves as both addTime and lastUpdateTime of the new photo.
    val nowTime = System.currentTimeMillis()
    //增加一条拍摄目录记录（按照原始照片编码基础+1保存  编辑照片不改变 原始拍照时间）
    val newPhoto = HtPhotoAlbum(
        id = photoId,
        createBy = AppExt.currentUid,
        takePhotoTime = originalAlbum.takePhotoTime + 1,
        addTime = nowTime,
        fileName = tempFile.name,
        fileWidth = dimension.first,
        fileHeight = dimension.second,
        fileSize = tempFile.length(),
        watermarkId = uuid,  //设置生成的 水印id
        lastUpdateTime = nowTime,
        appTenantId = SPManagerUtils.getTenantId(),
        appDeptId = SPManagerUtils.getDeptId()

    )

    val result = htPhotoAlbumDao.add(newPhoto)
    // The gallery refresh and the resume happen only when the add result is positive.
    if (result > 0) {
        LogUtil.d("相册编辑 新增副本 成功:${newPhoto.id}")
        //更新显示页面数据
        AppExt.updateGalleryPageList(true)
        //返回结果
        suspendCancellableCoroutine.resume(newPhoto)
    }
}
