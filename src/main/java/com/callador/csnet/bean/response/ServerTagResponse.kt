package com.callador.csnet.bean.response

/**
 * 标签列表：企业标签、各项目标签；list 为全部标签，time 为服务器时间
 */
data class ServerTagResponse(
    val enterpriseTagList: MutableList<ServerTagItemBean>? = null,
    val projectTagVOList: MutableList<ProjectTagBean>? = null,
    val list: MutableList<ServerTagItemBean>? = null,
    val time: Long? = null,
)
