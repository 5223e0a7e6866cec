package com.callador.cs.beans

/**
 * 本次拍照得到的照片路径，打开相机前清空
 */
object TakePhotoHolder {
    val photoUris: MutableList<String> = mutableListOf()

    fun addAll(paths: List<String>) {
        photoUris.addAll(paths)
    }
}
