/*
 * Converts form records between the HtFormRecord entity and the FormForWeb bean. Photo ids stored
 * as one string are resolved through the photo album DAO. Those lookups suspend, so the read
 * conversions must run in a coroutine. formRecord2Web builds on getThumbImageList, and old-format
 * beans are turned into FormForWeb here.
 */
package com.callador.cs.ktext

import com.callador.cs.beans.FormForWeb
import com.callador.cs.beans.FormForWebOld
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.nameToPhotoPath

/**
 * Only the first id counts. If it is empty, null is returned even when later ids are present.
 */
suspend fun HtFormRecord.getThumbImage(): HtPhotoAlbum? {
    var thumbId: String? = null
    photoIds?.ids2List()?.forEachIndexed { index, photoId ->
        if (index == 0 && photoId.isNotEmpty()) {
            thumbId = photoId
        }
    }
    return thumbId?.let {
        htPhotoAlbumDao.getPhotoAlbumById(it)
    }
}

suspend fun HtFormRecord.getThumbImageList(): List<String> {
    val thumbList = mutableListOf<String>()
    // Ids that are empty, have no album row or have no file name are skipped. The result can
    // therefore be shorter than the id list, and its positions may not match the ids.
    photoIds?.ids2List()?.forEach {
        if (it.isNotEmpty()) {
            htPhotoAlbumDao.getPhotoAlbumById(it)?.fileName?.let { photoName ->
                thumbList.add(photoName.nameToPhotoPath())
            }
        }
    }
    return thumbList
}

suspend fun HtFormRecord.formRecord2Web(): FormForWeb {
    // thumbPath takes the first resolved path, or an empty string when none resolves.
    // usedImageIdList keeps every raw id, including ones that resolved to nothing.
    val imgList = getThumbImageList()
    return FormForWeb(
        id = id,
        createAt = createTime,
        lastModifyAt = lastUpdateTime,
        thumbPath = if (imgList.isEmpty()) "" else imgList[0],
        title = title,
        data = content,
        status = CsAppUtil.getUploadStatusOfTime(
            updateTime = lastUpdateTime,
            uploadTime = lastUploadTime
        ),
        uploadStatusType = uploadStatusType,
        usedImageIdList = photoIds?.ids2List()?.toMutableList() ?: mutableListOf(),
        templateId = templateId
    )
}

/**
 * A null title becomes an empty string and a null status becomes not-submit. thumbPath and the
 * computed upload status are not carried back, and lastUploadTime is not passed.
 */
suspend fun FormForWeb.toHtFormRecord(): HtFormRecord {
    val imageIds = usedImageIdList?.list2String()
    LogUtil.d("表单照片 照片id集合:$imageIds Line: 78")
    val userId = SPManagerUtils.getUserInfo()?.userId
    return HtFormRecord(
        id = id,
        templateId = templateId,
        content = data,
        title = title ?: "",
        photoIds = imageIds,
        createTime = createAt,
        lastUpdateTime = lastModifyAt,
        uploadStatusType = uploadStatusType ?: "not-submit",
        createBy = AppExt.currentUid,
        appDeptId = SPManagerUtils.getDeptId(),
        appTenantId = SPManagerUtils.getTenantId()
    )
}

/**
 * templateId is fixed at 0, and the numeric id becomes its string form.
 */
fun FormForWebOld.toFormForWeb(): FormForWeb {
    return FormForWeb(
        id = id.toString(),
        createAt = createAt,
        templateId = 0L,
        lastModifyAt = lastModifyAt,
        thumbPath = thumbPath,
        title = title,
        data = data,
        uploadStatusType = uploadStatusType,
        usedImageIdList = usedImageIdList
    )
}
