package com.callador.cs.reposity

import com.blankj.utilcode.util.GsonUtils
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.ServerTagResponse

/**
 * 不需要实例的通用请求
 */
object ApiRepository : BaseRepository() {

    /**
     * 某个组织的全部标签（企业标签、项目标签）
     */
    suspend fun getTagInfoList(selectDeptId: String): CsResult<ServerTagResponse> {
        val json = GsonUtils.toJson(hashMapOf("selectedDeptId" to selectDeptId))
        return safeCall("NO") { CsApiService.api.getTagListForApp(json) }
    }
}
