package com.callador.csnet.bean.response

/**
 * 表单模板；content 为模板内容（详情接口才有）
 */
data class ServerFormTemplate(
    val createTime: Long = 0L,
    val id: String = "",
    val name: String? = null,
    val status: String? = null,
    val imageUrl: String? = null,
    val content: String? = null,
    val usingNum: String? = null,
    val provinceIds: String? = null,
)
