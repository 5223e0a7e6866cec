/*
 * Exposes recovery-related server calls as suspend functions: reading the system time, starting a
 * recovery, fetching recovery status by id, and fetching the tag list. Each function wraps a
 * CsApiService.api request in the inherited safeCall and returns its CsResult.
 */
package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.ServerTagResponse
import com.callador.csnet.bean.server.SyncDataVo

class RecoverRepository : BaseRepository() {

    suspend fun getSystemTime(): CsResult<Long> = safeCall {
        CsApiService.api.getSystemTime()
    }

    suspend fun recoverStart(syncDataVo: SyncDataVo): CsResult<SyncDataVo> = safeCall {
        CsApiService.api.recoverStart(syncDataVo)
    }

    suspend fun getRecoverStatus(id: String): CsResult<SyncDataVo> = safeCall {
        CsApiService.api.getRecoverStatus(id)
    }

    suspend fun getTagList(data: String): CsResult<ServerTagResponse> = safeCall {
        CsApiService.api.getTagListForApp(data)
    }
}
