package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.ServerTagResponse

/**
 * 标签
 */
class TagRepository : BaseRepository() {

    /**
     * json 为 {"selectedDeptId": 组织 id}
     */
    suspend fun getTagListForApp(json: String): CsResult<ServerTagResponse> =
        safeCall { CsApiService.api.getTagListForApp(json) }
}
