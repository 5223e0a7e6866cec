package com.callador.cs.beans.event

/**
 * 拍照或选图的结果交给 H5 页：picList 为照片路径，code 11 为拍照，12 为相册选择
 */
class TakePhotoEvent(val picList: List<String>, val code: Int)
