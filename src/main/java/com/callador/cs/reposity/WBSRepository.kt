package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.ServerStoreyItemBean

/**
 * WBS（部位）
 */
class WBSRepository : BaseRepository() {

    /**
     * 组织下的 WBS 树
     */
    suspend fun getWbsListForApp(deptId: String): CsResult<List<ServerStoreyItemBean>> =
        safeCall { CsApiService.api.getWbsListForApp(deptId) }
}
