/*
 * Singleton repository on BaseRepository that supplies the base URL, extra OkHttp setup and the
 * ApiService type, and wraps the endpoints. List calls pass through preData, which turns any
 * non-200 code into an ApiException, so callers see only successful responses. The download
 * returns the body unchecked.
 */
package com.callador.cs.utils.net

import com.callador.cs.R
import com.callador.csnet.annotations.EnvConfig
import com.callador.csnet.api.HeadInterceptor
import com.callador.csnet.api.RequestUrls
import com.callador.csnet.bean.response.CsResponse
import com.callador.csnet.bean.response.ServerStoreyItemBean
import com.callador.csnet.bean.response.ServerTagResponse
import com.braveren.base.util.getStringRes
import com.braveren.easy.net.ApiException
import com.braveren.easy.net.BaseRepository
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

object Repository : BaseRepository<ApiService>() {

    override fun providerBaseUrl(): String {
        // Any APP_ENV value other than the three listed selects the publish domain.
        return when (EnvConfig.APP_ENV) {
            "development" -> RequestUrls.DEV_DOMAIN
            "development2" -> RequestUrls.DEV_DOMAIN2
            "test" -> RequestUrls.QA_DOMAIN
            else -> RequestUrls.PUBLISH_DOMAIN
        }
    }

    override fun initOkHttpClient(builder: OkHttpClient.Builder) {
        super.initOkHttpClient(builder)
        // Added after the base setup, so this header interceptor runs alongside whatever the base
        // class configured.
        builder.addInterceptor(HeadInterceptor())
    }

    override fun providerInterface(): Class<ApiService> {
        return ApiService::class.java
    }

    /**
     * 文件下载
     */
    suspend fun downloadFile(fileUrl: String?): ResponseBody {
        return api.downloadFileAsync(fileUrl)
    }

    private fun <T> preData(response: CsResponse<T>): CsResponse<T> {
        // Example: code 401 with a null msg throws ApiException(401, the easy_error_net text),
        // while code 200 returns the response unchanged.
        if (response.code != 200) {
            throw ApiException(response.code, response.msg ?: getStringRes(R.string.easy_error_net))
        }
        return response
    }

    /**
     * 获取标签列表
     */
    suspend fun getTagList(data: String?): CsResponse<ServerTagResponse> {
        return preData(api.getTagListForApp(data))
    }

    /**
     * 获取公司下所有工点、区段编码
     */
    suspend fun getWbsList(deptId: String?): CsResponse<List<ServerStoreyItemBean>> {
        return preData(api.getWbsListForApp(deptId))
    }
}
