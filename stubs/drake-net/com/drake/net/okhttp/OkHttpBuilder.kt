// Stand-in for Drake Net (com.github.liangjingkanji:Net, not served): OkHttpClient.Builder
// extensions used by InitNetConfigLambda. The converter is kept for Drake Net requests.
package com.drake.net.okhttp

import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

/** Converter used by Drake Net requests (set by [setConverter]). */
var netConverter: NetConverter? = null
    private set

/** Logging switch of Drake Net requests. */
var netDebug: Boolean = false
    private set

fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder {
    netConverter = converter
    return this
}

fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder {
    netDebug = debug
    return this
}
