package com.callador.csnet.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 常用语键盘的一组
 */
@Parcelize
data class ServerKeyBoardVo(
    val labelName: String? = null,
    val cols: Int = 5,
    val contentList: List<ServerKeyBoardItemVo>? = null,
) : Parcelable

/**
 * 常用语键盘的一项
 */
@Parcelize
data class ServerKeyBoardItemVo(
    val keyword: String? = null,
    val textContent: String? = null,
    val type: String? = null,
    val imagePath: String? = null,
) : Parcelable
