/*
 * Loads map statistics and the list of projects in a city from MapRepository and exposes each
 * through its own LiveData. Each call launches its own coroutine in viewModelScope. Success
 * publishes the data and failure sets the LiveData to null, so observers must treat null as the
 * failure signal. The two loads share no state and can run in any order.
 */
package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.MapRepository
import com.callador.csnet.bean.response.ServerCityProject
import com.callador.csnet.bean.response.ServerStatisticBean

import kotlinx.coroutines.launch

class MapViewModel : ViewModel() {
    private val repo = MapRepository()
    val consumeData = MutableLiveData<ServerStatisticBean>()
    val projectListData = MutableLiveData<List<ServerCityProject>>()

    /**
     * 获取 地图统计数据
     */
    fun getMapConsumData() {
        viewModelScope.launch {
            val result = repo.getMapConsumData()
            if (result is CsResult.Success) {
                // Calling setValue directly works because viewModelScope runs its coroutines on
                // the main dispatcher.
                consumeData.setValue(result.data)
            }
            if (result is CsResult.Failure) {
                result.code
                result.errMsg
                consumeData.setValue(null)
            }
        }
    }

    /**
     * 获取 城市内项目数据
     */
    fun getMapProjectListData() {
        viewModelScope.launch {
            val result = repo.getMapProjectListData()
            if (result is CsResult.Success) {
                projectListData.setValue(result.data)
            }
            if (result is CsResult.Failure) {
                result.code
                result.errMsg
                projectListData.setValue(null)
            }
        }
    }
}
