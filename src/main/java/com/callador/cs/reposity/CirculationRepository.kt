/*
 * Wraps circulation, message and daily-record endpoints of CsApiService.api as suspend calls.
 * Single values come back as a CsResult through safeCall, and paged lists come back as a
 * CsListResult through safeListCall, both from BaseRepository. The class declares no fields of its
 * own, and every method hands its arguments to the API call unchanged. Callers branch on Success
 * or Failure, then read data or dataList.
 */
package com.callador.cs.reposity

import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.request.FinishFlowBean
import com.callador.csnet.bean.request.UnReadMessageBean
import com.callador.csnet.bean.request.LookAllMessageBean
import com.callador.csnet.bean.response.AppMessageResponse
import com.callador.csnet.bean.response.CirculationCountBean
import com.callador.csnet.bean.response.CirculationFormItemBean
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.response.DeptUserBean
import com.callador.csnet.bean.response.FlowLookUserBean
import com.callador.csnet.bean.response.ShareResponseBean
import com.callador.csnet.bean.response.UnReadResponseBean
import com.callador.csnet.bean.server.CirculationDailyRecord

/**
 * 传阅功能repository
 *
 */
class CirculationRepository : BaseRepository() {


    /**
     * The ids string is forwarded as a single argument without any splitting or checking here.
     */
    suspend fun getFlavaInfo(
        ids: String
    ): CsResult<ShareResponseBean> = safeCall { CsApiService.api.getFlavaInfo(ids) }

    /**
     * 新增日报传阅
     */
    suspend fun addDailyRecordCirculation(flowDailyRecord: CirculationDailyRecord): CsResult<CirculationRecordItemBean> =
        safeCall { CsApiService.api.addDailyRecordCirculation(flowDailyRecord) }


    /**
     * Takes the same CirculationDailyRecord body and returns the same result type as
     * addDailyRecordCirculation, but calls a different endpoint.
     */
    suspend fun flowDailyRecordCirculation(flowDailyRecord: CirculationDailyRecord): CsResult<CirculationRecordItemBean> =
        safeCall { CsApiService.api.flowDailyRecordCirculation(flowDailyRecord) }


    /**
     * Paging values are not range-checked here. On Success, dataList pairs the total, which is 0
     * if the server sends none, with the rows of this page.
     */
    suspend fun getMyDailyRecordList(
        pageNum: Int,
        pageSize: Int
    ): CsListResult<CirculationRecordItemBean> =
        safeListCall { CsApiService.api.getMyDailyRecordList(pageNum, pageSize) }


    suspend fun getMyFormList(
        pageNum: Int,
        pageSize: Int
    ): CsListResult<CirculationFormItemBean> =
        safeListCall { CsApiService.api.getMyFormList(pageNum, pageSize) }

    suspend fun getRecordDetail(recordId: String): CsResult<CirculationRecordItemBean> =
        safeCall { CsApiService.api.getRecordDetail(recordId) }

    suspend fun getFlowLookList(flowId: String): CsResult<List<FlowLookUserBean>> =
        safeCall { CsApiService.api.getFlowLookList(flowId) }

    /**
     * flowId is a Long here, while getFlowLookList takes its flow id as a String.
     */
    suspend fun commitCirculationLook(flowId: Long): CsResult<Boolean> =
        safeCall { CsApiService.api.commitCirculationLook(flowId) }


    suspend fun getDeptUserList(deptId: String): CsResult<List<DeptUserBean>> =
        safeCall { CsApiService.api.getDeptUserList(deptId) }

    /**
     * Despite its name, flowId is the whole FinishFlowBean request body. The Any result means
     * callers can only tell Success from Failure.
     */
    suspend fun finishFlow(flowId: FinishFlowBean): CsResult<Any> =
        safeCall { CsApiService.api.finishFlow(flowId) }

    suspend fun getFlowCount(): CsResult<CirculationCountBean> =
        safeCall { CsApiService.api.getFlowCount() }


    suspend fun getMyUnreadMsgCount(): CsResult<Int> =
        safeCall { CsApiService.api.getMyUnreadMsgCount() }


    /**
     * Unlike getMyUnreadMsgCount, this takes a request body and returns a UnReadResponseBean
     * instead of a plain Int.
     */
    suspend fun getMyUnreadCountV2(usePlaceTypes: UnReadMessageBean): CsResult<UnReadResponseBean> =
        safeCall { CsApiService.api.getMyUnreadCountV2(usePlaceTypes) }

    suspend fun lookAllMessage(usePlaceType: LookAllMessageBean): CsResult<Any> =
        safeCall { CsApiService.api.lookAllMessage(usePlaceType) }


    suspend fun getMsgList(
        pageNum: Int,
        pageSize: Int
    ): CsListResult<AppMessageResponse> =
        safeListCall { CsApiService.api.getMsgList(pageNum, pageSize) }

    /**
     * type is passed as the third argument exactly as given.
     */
    suspend fun getMsgListByType(
        pageNum: Int,
        pageSize: Int,
        type: String
    ): CsListResult<AppMessageResponse> = safeListCall {
        CsApiService.api.getMsgListByType(
            pageNum,
            pageSize, type
        )
    }

}
