package com.braveren.easy.imageLoader

import android.graphics.Bitmap

/**
 * 图片加载接口
 */
interface ILoader {
    /**
     * 把 source（网址、文件、Uri 或资源 id）解码成 Bitmap，结果在主线程回调
     */
    fun loadBitmap(source: Any?, callBack: ILoaderCallBack<Bitmap>)
}
