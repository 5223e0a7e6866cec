/*
 * Declares the Retrofit endpoints as suspend functions: a form-encoded POST for tags, a GET for
 * work points by department id, and a streamed download.
 */
package com.callador.cs.utils.net

import com.callador.csnet.bean.response.CsResponse
import com.callador.csnet.bean.response.ServerStoreyItemBean
import com.callador.csnet.bean.response.ServerTagResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 获取标签列表
     */
    @FormUrlEncoded
    @POST("/system/tagmanagement/getTagListForApp")
    suspend fun getTagListForApp(
        @Field("data") data: String?
    ): CsResponse<ServerTagResponse>


    /**
     * 根据deptId获取公司下所有工点、区段编码
     */
    @GET("/system/wbs/getWbsListByDeptId")
    suspend fun getWbsListForApp(@Query("deptId") deptId: String?): CsResponse<List<ServerStoreyItemBean>>

    /**
     * 文件下载
     */
    @Streaming
    @GET
    suspend fun downloadFileAsync(@Url fileUrl: String?): ResponseBody
}
