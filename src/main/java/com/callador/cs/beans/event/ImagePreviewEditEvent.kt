package com.callador.cs.beans.event

/**
 * 单张预览页的照片编辑完成，recordDetailId 为照片所在的记录明细
 */
class ImagePreviewEditEvent(
    val originPhotoPath: String,
    val editedPhotoPath: String,
    val recordDetailId: String? = null
)
