/*
 * Serializes the tag-filter config to JSON, wraps it with the activity's backToJsMap and sends it
 * to the web page under the given bridge protocol; the page's reply is only logged.
 */
package com.callador.cs.ui

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.WebTagWbsConfig
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

suspend fun dispatchAnaSelectTagList(
    param: WebTagWbsConfig,
    activity: H5Activity,
    protocol: String
) {
    val paramWeb = GsonUtils.toJson(param)
    val jsMap = activity.backToJsMap(paramWeb)
    LogUtil.d("提交给h5的筛选标签数据:$jsMap")
    // With no bridge on the activity, nothing is sent and no error is raised.
    activity.bridge?.let { bridge ->
        bridge.call(
            protocol,
            jsMap,
            object : Callback {
                override fun call(data: java.util.HashMap<String, Any>?) {
                    LogUtil.d("返回数据:$data")
                }
            }
        )
    }

}
