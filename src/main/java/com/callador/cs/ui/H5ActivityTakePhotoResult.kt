/*
 * Stores each photo path in a TakePhotoEvent as an HtPhotoAlbum record through
 * PhotoWaterMarkManager, calling updateGalleryPageList after each one. It then fetches ids from
 * the DAO by file name and sends them to H5 as imageIdList. The DAO lookup runs only after all
 * paths are processed. If takePhotoCallback is null, nothing is sent.
 */
package com.callador.cs.ui

import com.callador.cs.beans.event.TakePhotoEvent
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.pathToName
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 把 [TakePhotoEvent.picList] 中各拍照文件交给 [PhotoWaterMarkManager] 入库，
 * 再按文件名回查 imageId 通过 takePhotoCallback 回传给 H5。
 */
internal suspend fun H5Activity.handleTakePhotoResult(scope: CoroutineScope, event: TakePhotoEvent) {
        // map is used only for its side effects, and its list of results is discarded.
        event.picList.map { path ->
            val currentTime = System.currentTimeMillis()
            val imageFile = File(path)
            val wh = AppExt.getImageWidthHeight(imageFile.path)

            val imagePo = HtPhotoAlbum(
                id = UuidExt.getUUID(),
                takePhotoTime = currentTime,
                addTime = currentTime,
                fileName = imageFile.name,
                fileSize = imageFile.length(),
                fileWidth = wh.first,
                fileHeight = wh.second,
                createBy = AppExt.currentUid,
                lastUpdateTime = currentTime
            )
            PhotoWaterMarkManager.addOrGetPhoto(scope, imagePo, tempFormId, "2")
            AppExt.updateGalleryPageList()
        }

        val picNames = event.picList.map { it.pathToName() }

        val imageIds = htPhotoAlbumDao.getPhotoAlbumIdsByFileNames(picNames)
        takePhotoCallback?.call(
            backToJsMap(
                hashMapOf(
                    "imageIdList" to imageIds
                )
            )
        )
    }
