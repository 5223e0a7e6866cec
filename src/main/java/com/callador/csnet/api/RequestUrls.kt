package com.callador.csnet.api

/**
 * 服务器地址。All environments point at the server address setting: the system property
 * `cs.server.url`, else `cs.server.url` in the class-path resource `cs_server.properties`, else
 * http://127.0.0.1:8787 (the replacement server in stubs/server on this machine). Read on each use, so
 * a setting made after the app started still counts for the API client built later.
 */
object RequestUrls {

    private val SERVER: String
        get() = System.getProperty("cs.server.url")
            ?: RequestUrls::class.java.classLoader?.getResourceAsStream("cs_server.properties")?.use {
                java.util.Properties().apply { load(it) }.getProperty("cs.server.url")
            }
            ?: "http://127.0.0.1:8787"

    val DEV_DOMAIN: String get() = SERVER
    val DEV_DOMAIN2: String get() = SERVER
    val QA_DOMAIN: String get() = SERVER
    val PUBLISH_DOMAIN: String get() = SERVER

    // H5 分享页
    val DOMAIN_WEB: String get() = "$SERVER/h5"

    // 终端类型（写入 uuid）：2 = Android
    const val CURRENT_TYPE = "2"
}
