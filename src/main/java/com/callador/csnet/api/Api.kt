package com.callador.csnet.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface Api {

    /**
     * 下载表单记录的 Word 文件
     */
    @Streaming
    @GET("/system/formrecord/downloadWord")
    suspend fun downloadFileWithUrl(@Query("id") id: Long): ResponseBody?
}
