package com.callador.csnet.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 缓存在 MMKV 中的组织树
 */
@Parcelize
data class SimpleDeptBean(
    val list: List<CompanyDetailBean>,
) : Parcelable
