package com.callador.csnet.bean.response

/**
 * 组织树列表（Gson 深拷贝用）
 */
data class CompanyListBean(
    val list: List<CompanyDetailBean>,
)
