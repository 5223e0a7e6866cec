package com.callador.csnet.api

import com.callador.csnet.CsNet
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求加上 token、租户、组织、H5 版本和环境请求头（取自 CsNet.NetNeededInfo）。
 * A value that is null or empty is left out.
 */
class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        CsNet.info?.let { info ->
            info.getToken()?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
            info.getTenantId()?.takeIf { it.isNotEmpty() }?.let { builder.header("tenantId", it) }
            info.getDeptId()?.takeIf { it.isNotEmpty() }?.let { builder.header("deptId", it) }
            builder.header("h5Version", info.getH5Version())
            builder.header("appEnv", info.getAppEnv())
        }
        return chain.proceed(builder.build())
    }
}
