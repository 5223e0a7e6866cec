package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callador.cs.reposity.CirculationRepository
import com.callador.cs.reposity.CsListResult
import com.callador.cs.reposity.CsResult
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.request.UnReadMessageBean
import com.callador.csnet.bean.request.LookAllMessageBean
import com.callador.csnet.bean.response.AppMessageResponse
import com.callador.csnet.bean.response.CirculationCountBean
import com.callador.csnet.bean.response.CirculationFormItemBean
import com.callador.csnet.bean.response.CirculationRecordItemBean
import com.callador.csnet.bean.response.FlowLookUserBean
import com.callador.csnet.bean.response.UnReadResponseBean

import kotlinx.coroutines.launch

/**
 * 流转单的viewmodel
 */
class CirculationViewModel : ViewModel() {

    private val repo = CirculationRepository()

    // 返回结果, isLoadMore:Boolean, 总数(失败时为-1):Int, 列表数据
    val recordListData = MutableLiveData<Triple<Boolean, Int, List<CirculationRecordItemBean>?>>()

    val formListData = MutableLiveData<Triple<Boolean, Int, List<CirculationFormItemBean>?>>()

    // 返回结果
    val recordCirculationDetailData = MutableLiveData<CirculationRecordItemBean?>()

    //返回结果
    val recordLookListData = MutableLiveData<List<FlowLookUserBean>?>()

    //返回结果
    val circulationCountBeanData = MutableLiveData<CirculationCountBean?>()

    //提交查阅结果
    val circulationLookData = MutableLiveData<Boolean?>()

    //设置全部已读返回结果
    val lookAllMsgData = MutableLiveData<Boolean?>()

    // 返回结果
    val unReadMsgCountData = MutableLiveData<Int?>()

    // 返回结果
    val unReadMsgCountData2 = MutableLiveData<UnReadResponseBean?>()

    //返回结果
    val messageListData =
        MutableLiveData<Triple<Boolean, Int, List<AppMessageResponse>?>>()

    /**
     * 获取我的工作记录列表数据
     */
    fun getMyDailyRecordList(pageNum: Int, pageSize: Int, isLoadMore: Boolean) {
        viewModelScope.launch {
            val csListResult = repo.getMyDailyRecordList(pageNum, pageSize)
            if (csListResult is CsListResult.Success) {
                val tripleOfList = csListResult.dataList
                val total = tripleOfList?.first
                val size = tripleOfList?.second?.size
                LogUtil.d("流转 当前列表数据:$total $size")
                recordListData.value = Triple(
                    isLoadMore, tripleOfList?.first?.toInt() ?: -1, tripleOfList?.second
                )
            }
            if (csListResult is CsListResult.Failure) {
                val code = csListResult.code
                val errMsg = csListResult.errMsg
                recordListData.value = Triple(isLoadMore, -1, null)
            }
        }
    }

    /**
     * 获取我的表单列表数据
     */
    fun getMyFormList(pageNum: Int, pageSize: Int, isLoadMore: Boolean) {
        viewModelScope.launch {
            val csListResult = repo.getMyFormList(pageNum, pageSize)
            if (csListResult is CsListResult.Success) {
                val tripleOfList = csListResult.dataList
                val total = tripleOfList?.first
                val size = tripleOfList?.second?.size
                LogUtil.d("流转 当前列表数据:$total $size")
                formListData.value = Triple(
                    isLoadMore, tripleOfList?.first?.toInt() ?: -1, tripleOfList?.second
                )
            }
            if (csListResult is CsListResult.Failure) {
                val code = csListResult.code
                val errMsg = csListResult.errMsg
                formListData.value = Triple(isLoadMore, -1, null)
            }
        }
    }

    /**
     * 查询日志详情
     */
    fun getDailyRecordDetail(recordId: String) {
        viewModelScope.launch {
            val repositoryResult = repo.getRecordDetail(recordId)
            if (repositoryResult is CsResult.Success<*>) {
                val localFlowDetailBean = repositoryResult.data as CirculationRecordItemBean?
                recordCirculationDetailData.value = localFlowDetailBean
            }
            if (repositoryResult is CsResult.Failure) {
                val code = repositoryResult.code
                val errMsg = repositoryResult.errMsg
                recordCirculationDetailData.value = null
            }
        }
    }

    /**
     * 查询已查阅列表
     */
    fun getFlowLookList(flowId: String) {
        viewModelScope.launch {
            val repositoryResult = repo.getFlowLookList(flowId)
            if (repositoryResult is CsResult.Success<*>) {
                val localFlowDetailBean = repositoryResult.data as List<FlowLookUserBean>?
                recordLookListData.value = localFlowDetailBean
            }
            if (repositoryResult is CsResult.Failure) {
                val code = repositoryResult.code
                val errMsg = repositoryResult.errMsg
                recordLookListData.value = null
            }
        }
    }

    /**
     * 获取数量
     */
    fun getFlowCount() {
        viewModelScope.launch {
            val repositoryResult = repo.getFlowCount()
            if (repositoryResult is CsResult.Success<*>) {
                val localFlowDetailBean = repositoryResult.data as CirculationCountBean?
                circulationCountBeanData.value = localFlowDetailBean
            }
            if (repositoryResult is CsResult.Failure) {
                val code = repositoryResult.code
                val errMsg = repositoryResult.errMsg

            }
        }
    }

    /**
     * 获取消息未读数量
     */
    fun getMyUnreadMsgCount() {
        viewModelScope.launch {
            val repositoryResult = repo.getMyUnreadMsgCount()
            if (repositoryResult is CsResult.Success<*>) {
                val localFlowDetailBean = repositoryResult.data as Int?
                unReadMsgCountData.value = localFlowDetailBean
            }
            if (repositoryResult is CsResult.Failure) {
                val code = repositoryResult.code
                val errMsg = repositoryResult.errMsg

            }
        }
    }



    /**
     * 获取消息未读数量2
     */
    fun getMyUnreadCountV2(usePlaceTypes: UnReadMessageBean) {
        viewModelScope.launch {
            val repositoryResult = repo.getMyUnreadCountV2(usePlaceTypes)
            if (repositoryResult is CsResult.Success<*>) {
                val localFlowDetailBean = repositoryResult.data as UnReadResponseBean?
                unReadMsgCountData2.value = localFlowDetailBean
            }
            if (repositoryResult is CsResult.Failure) {
                val code = repositoryResult.code
                val errMsg = repositoryResult.errMsg

            }
        }
    }

    /**
     * 全部已读
     */
    fun lookAllMessage(usePlaceType : String) {
        viewModelScope.launch {
            val msgListResult = repo.lookAllMessage(LookAllMessageBean(usePlaceType))
            if (msgListResult is CsResult.Success<*>) {
                //请求成功即标识全部已读
                lookAllMsgData.value = true
            }
            if (msgListResult is CsResult.Failure) {
                val code = msgListResult.code
                val errMsg = msgListResult.errMsg
                lookAllMsgData.value = false
            }
        }
    }

    /**
     * 提交查阅
     */
    fun commitCirculationLook(flowId: Long) {
        viewModelScope.launch {
            val repositoryResult = repo.commitCirculationLook(flowId)
            if (repositoryResult is CsResult.Success<*>) {
                val localFlowDetailBean = repositoryResult.data as Boolean?
                circulationLookData.value = localFlowDetailBean
            }
            if (repositoryResult is CsResult.Failure) {
                val code = repositoryResult.code
                val errMsg = repositoryResult.errMsg
                circulationLookData.value = false
            }
        }
    }

    /**
     * 获取信息的列表
     */
    fun getMsgList(pageNum: Int, pageSize: Int, isLoadMore: Boolean, type : String? = null) {
        viewModelScope.launch {
            val csListResult = if (type.isNullOrEmpty()) {
               repo.getMsgList(pageNum, pageSize)
            } else {
                repo.getMsgListByType(pageNum, pageSize, type)
            }
            if (csListResult is CsListResult.Success) {
                val tripleOfList = csListResult.dataList
                val total = tripleOfList?.first
                val size = tripleOfList?.second?.size
                LogUtil.d("流转 当前列表数据:$total $size")
                messageListData.value = Triple(
                    isLoadMore,
                    tripleOfList?.first?.toInt() ?: -1,
                    tripleOfList?.second
                )
            }
            if (csListResult is CsListResult.Failure) {
                val code = csListResult.code
                val errMsg = csListResult.errMsg
                LogUtil.d("接口返回的code:$code errMsg:$errMsg")
                // 连接失败时以 -2 区分于其他错误
                if (errMsg != null && errMsg.contains("Failed to connect")) {
                    messageListData.value = Triple(isLoadMore, -2, null)
                } else {
                    messageListData.value = Triple(isLoadMore, -1, null)
                }

            }
        }
    }



}
