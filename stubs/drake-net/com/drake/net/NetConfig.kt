// Stand-in for Drake Net (com.github.liangjingkanji:Net, not served): the global configuration
// that CsNet.init fills, written from its callers. Requests made through Drake Net use host,
// app and okHttpClient.
package com.drake.net

import android.content.Context
import okhttp3.OkHttpClient

object NetConfig {
    var host: String = ""
    lateinit var app: Context
    var okHttpClient: OkHttpClient = OkHttpClient()

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        context?.let { app = it.applicationContext ?: it }
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
