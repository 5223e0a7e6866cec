/*
 * Fetches the daily record list from CsApiService.api as a CsResult wrapped by safeCall.
 */
package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.SvDailyRecord

class DailyRecordRepository : BaseRepository() {

    suspend fun getRecordList(): CsResult<List<SvDailyRecord>> = safeCall { CsApiService.api.getRecordList() }

}
