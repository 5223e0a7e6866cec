package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.csnet.bean.response.ServerFormTemplate
import kotlinx.coroutines.launch

/**
 * 首页与 H5 页共用的请求：表单模板详情
 */
class AppViewModel : ViewModel() {
    private val upDownRepository = UpDownRepository()

    //first 为请求的模板 id，second 为服务器模板（请求失败为 null）
    val formTemplateDetailLiveData: MutableLiveData<Pair<String, ServerFormTemplate?>> = MutableLiveData()

    fun getFormTemplateDetail(id: String) {
        viewModelScope.launch {
            val result = upDownRepository.getFormTemplateDetail(id)
            formTemplateDetailLiveData.value = id to (result as? CsResult.Success)?.data
        }
    }
}
