package com.braveren.easy.net

import com.braveren.easy.json.GsonHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {
    /**
     * 创建 Retrofit 接口实例，init 可在创建前配置 OkHttpClient（拦截器、超时等）
     */
    fun <T> createService(baseUrl: String, clazz: Class<T>, init: (OkHttpClient.Builder) -> Unit): T {
        val client = OkHttpClient.Builder().also(init).build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.instance))
            .build()
            .create(clazz)
    }
}
