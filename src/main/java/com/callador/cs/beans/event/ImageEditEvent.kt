package com.callador.cs.beans.event

/**
 * 照片编辑完成：originPhotoPath 编辑后保存为 editedPhotoPath；eventTag 标记来源，34 的回调日常记录页不处理
 */
class ImageEditEvent(val originPhotoPath: String, val editedPhotoPath: String, val eventTag: Int = 0)
