package com.callador.cs.view

/**
 * 显示图片的 View：给图片加载一个标记（例如所在页面），用于区分请求
 */
interface IImage {
    fun getImageTag(): String
}
