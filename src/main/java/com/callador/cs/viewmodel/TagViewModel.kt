/*
 * Sends the selected department id as a JSON body to TagRepository and publishes the outcome as a
 * Triple of error message, tag response and the requested department id.
 */
package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.TagRepository
import com.callador.csnet.bean.response.ServerTagResponse
import kotlinx.coroutines.launch

class TagViewModel : ViewModel() {

    private val repo = TagRepository()

    val allTagLiveData =
        MutableLiveData<Triple<String?, ServerTagResponse?, String>>()

    /**
     * 获取所有标签
     */
    fun getTagListForApp(selectedDeptId: String) {
        // The body comes out as a single-field object, for example {"selectedDeptId":"42"}.
        val map =
            hashMapOf(
                "selectedDeptId" to selectedDeptId
            )
        val jsonData = GsonUtils.toJson(map)
        viewModelScope.launch {
            repo.getTagListForApp(jsonData).also {
                // Success posts a null error with the data, and Failure posts errMsg with null
                // data. In both cases the department id is echoed so that an observer can match a
                // reply to its request.
                if (it is CsResult.Success) {
                    allTagLiveData.value = Triple(null, it.data, selectedDeptId)
                }
                if (it is CsResult.Failure) {
                    allTagLiveData.value = Triple(it.errMsg, null, selectedDeptId)
                }
            }
        }
    }


}
