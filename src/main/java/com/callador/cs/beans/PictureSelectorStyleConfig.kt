package com.callador.cs.beans

import android.content.Context
import com.luck.picture.lib.style.PictureSelectorStyle

object PictureSelectorStyleConfig {
    /**
     * 相册选择页的样式，使用 PictureSelector 的默认样式
     */
    fun getDefaultSelectorStyle(context: Context): PictureSelectorStyle = PictureSelectorStyle()
}
