package com.callador.cs.adapter

import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.ids2List
import java.io.File

/**
 * 照片 path 是否在记录内容 recordDetailId 里（那条记录内容的 photo_ids 有这张照片的 id）
 */
internal suspend fun File.isPicInRecord(recordDetailId: String, path: String): Boolean {
    val photo = htPhotoAlbumDao.getPhotoAlbumByFileName(File(path).name) ?: return false
    val detail = htDailyRecordDetailDao.getDetail(recordDetailId) ?: return false
    return detail.photoIds?.ids2List()?.contains(photo.id) == true
}

/**
 * 照片是否已记在本地相册里并有自己的水印（只查本地库，withSync 不另取服务器数据）
 */
internal suspend fun File.isInCacheStandardRecord(withSync: Boolean): Boolean {
    val photo = htPhotoAlbumDao.getPhotoAlbumByFileName(name) ?: return false
    return !photo.watermarkId.isNullOrEmpty()
}
