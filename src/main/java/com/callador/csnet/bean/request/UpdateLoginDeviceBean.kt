package com.callador.csnet.bean.request

/**
 * 更新登录设备（推送 token）
 */
data class UpdateLoginDeviceBean(
    val deviceToken: String? = null,
    val deviceType: String? = null,
)
