/*
 * Retrofit endpoints: a form-encoded POST of the encrypt and iv fields to v1, parsed into
 * HttpData, and a streamed GET of any URL that returns the raw body.
 */
package com.braveren.easy.net

import com.braveren.easy.net.bean.HttpData
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    @FormUrlEncoded
    @POST("v1")
    suspend fun request(
        @Field("encrypt") encrypt: String,
        @Field("iv") iv: String
    ): HttpData


    @Streaming
    @GET
    suspend fun downloadFileAsync(@Url fileUrl: String): ResponseBody


}
