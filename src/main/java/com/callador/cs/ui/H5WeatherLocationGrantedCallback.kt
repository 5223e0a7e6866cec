/*
 * Granted outcome of the weather flow's permission request: it flags the activity to load
 * location, stores the callback there and calls AppExt.setAlarmIntent, without replying yet.
 */
package com.callador.cs.ui

import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.telderia.sdbridgekotlin.Callback

class H5WeatherLocationGrantedCallback(
    private val activity: H5Activity,
    private val callback: Callback
) : () -> Unit {
    override fun invoke() {
        LogUtil.d("web页协议 获取天气数据  有网络 没有定位数据 授权定位成功")
        activity.needLoadLocationData = true
        activity.weatherCallback = callback
        AppExt.setAlarmIntent()
    }
}
