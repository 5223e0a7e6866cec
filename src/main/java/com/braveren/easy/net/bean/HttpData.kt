package com.braveren.easy.net.bean

/**
 * 加密接口的响应：与请求相同的信封，encrypt 为密文，iv 为向量
 */
data class HttpData(
    val encrypt: String? = null,
    val iv: String? = null
)
