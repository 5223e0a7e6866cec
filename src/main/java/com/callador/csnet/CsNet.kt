package com.callador.csnet

import android.app.Application
import com.callador.csnet.api.CsApiService
import com.drake.net.NetConfig

/**
 * 网络模块入口：保存请求头所需的用户信息，并初始化 Drake Net（上传、下载用）。
 * Called again after login, logout and a dept switch; each call replaces the stored info, and
 * HeadInterceptor reads it on every request.
 */
object CsNet {

    @Volatile
    var info: NetNeededInfo? = null
        private set

    var app: Application? = null
        private set

    fun init(app: Application, info: NetNeededInfo) {
        this.app = app
        this.info = info
        NetConfig.initialize(CsApiService.baseUrl, app, InitNetConfigLambda)
    }

    /**
     * 请求头需要的信息，由 app 提供（NeedInfoForNet）
     */
    interface NetNeededInfo {
        fun getToken(): String?
        fun getTenantId(): String?
        fun getDeptId(): String?
        fun getH5Version(): String
        fun getAppEnv(): String
    }
}
