/*
 * Pulls the id from the request's params, keeps the callback on the activity, then loads template
 * detail from appViewModel when hasNetworkV2 passes, or from setLocalTemplateData otherwise.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.JsonUtils
import com.callador.cs.ktext.AppExt.hasNetworkV2
import com.callador.cs.ktext.AppExt.optDoubleString
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback
import kotlinx.coroutines.CoroutineScope

/**
 * templateInfo
 */
suspend fun H5Activity.templateInfoHandler(
    scope: CoroutineScope,
    r: HashMap<String, Any>?,
    callback: Callback
) {

    LogUtil.d("templateInfo返回数据:$r")

    val paramMap = JsonUtils.getString(r?.get("params")?.toString(), "id")
    // A null or blank id returns without calling the callback, so the JS side gets no reply.
    if (paramMap.isNullOrBlank()) {
        LogUtil.d("templateInfo返回 id是空的")
        return
    }

    this.templateDetailInfoCallback = callback

    if (scope.hasNetworkV2(this)) {
        //如果有网络 就从网络获取
        this.appViewModel.getFormTemplateDetail(optDoubleString(paramMap))
        LogUtil.d("web端协议  模板信息 从网络获取")
    } else {

        //如果没有网络就用本地的数据
        this.setLocalTemplateData(paramMap, false)

        LogUtil.d("web端协议  模板信息 处理本地的")
    }
}
