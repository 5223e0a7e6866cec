/*
 * Fetches map data, namely a centre point, city and project lists, and consumption statistics.
 * Each method passes its CsApiService.api call to safeCall and returns the resulting CsResult.
 */
package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.CSLatLng
import com.callador.csnet.bean.response.ServerCityMap
import com.callador.csnet.bean.response.ServerCityProject
import com.callador.csnet.bean.response.ServerStatisticBean

class MapRepository : BaseRepository() {

    /**
     * The point string reaches the API unchanged.
     */
    suspend fun getCenterPoint(point: String): CsResult<CSLatLng> {
        return safeCall { CsApiService.api.getCenterPoint(point) }
    }

    /**
     * The result holds a list of ServerCityMap.
     */
    suspend fun getMapCityListData(): CsResult<List<ServerCityMap>> {
        return safeCall { CsApiService.api.getMapCityListData() }
    }

    suspend fun getMapProjectListData(): CsResult<List<ServerCityProject>> {
        return safeCall { CsApiService.api.getMapProjectListData() }
    }
    suspend fun getMapConsumData(): CsResult<ServerStatisticBean> {
        return safeCall { CsApiService.api.getMapConsumData() }
    }
}
