/*
 * Denied outcome of the weather flow's location permission request: it logs and returns an error
 * with code 400 to the page through the bridge callback.
 */
package com.callador.cs.ui

import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class H5WeatherLocationDeniedCallback(
    private val callback: Callback,
    private val activity: H5Activity
) : () -> Unit {
    override fun invoke() {
        LogUtil.d("web页协议 获取天气数据 有网络  没有定位数据 授权定位失败")
        callback.call(
            activity.backToJsMap(
                code = 400,
                message = "表单页 天气为空. 有网络 没有缓存地址  没有定位权限 二次申请被拒绝"
            )
        )
    }
}
