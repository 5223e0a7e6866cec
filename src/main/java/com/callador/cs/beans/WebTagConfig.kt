package com.callador.cs.beans

/**
 * H5 打开标签列表页的参数
 */
data class WebTagConfig(
    var currentTagData: ArrayList<String>? = null,
    var deptId: String? = null
)
