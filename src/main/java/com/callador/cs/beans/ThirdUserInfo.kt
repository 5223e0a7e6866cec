package com.callador.cs.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 第三方（微信）授权得到的用户信息
 */
@Parcelize
data class ThirdUserInfo(
    val openid: String,
    val unionid: String? = null,
    val iconUrl: String? = null,
    val nickname: String? = null,
    val gender: String? = null
) : Parcelable
