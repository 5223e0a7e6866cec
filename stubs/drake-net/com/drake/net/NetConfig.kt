/*
 * Stand-in for Drake Net's NetConfig (com.github.liangjingkanji:Net is not served): the OkHttp client, host
 * and converter the Get/Post of this stand-in use. initialize() builds the client with the app's builder
 * block (timeouts, interceptors, setConverter).
 */
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    var host: String = ""
    var app: Context? = null
    var debug = false
    var converter: NetConverter? = null
    var okHttpClient: OkHttpClient = OkHttpClient()

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        app = context?.applicationContext
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
