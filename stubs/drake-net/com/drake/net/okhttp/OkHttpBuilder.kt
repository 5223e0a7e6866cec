/*
 * Stand-in for Drake Net's OkHttpClient.Builder extensions (com.github.liangjingkanji:Net is not served):
 * the converter given here is the one Get/Post use; debug switches the request log.
 */
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}

fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder = apply {
    NetConfig.debug = debug
}
