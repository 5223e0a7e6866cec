package com.callador.cs.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图片编辑页面间连传值对象
 */
@Parcelize
data class PhotoEditRelation(
    val relation: List<List<String>>
) : Parcelable
