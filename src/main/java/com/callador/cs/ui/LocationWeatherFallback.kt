/*
 * Runs when location weather has no data: it logs the saved city and the re-location flag, then
 * calls AppExt.setAlarmIntent and re-runs the activity's initLiveData.
 */
package com.callador.cs.ui

import com.callador.cs.ChenShouApplication
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils

class LocationWeatherFallback(private val activity: CameraKtActivity) : () -> Unit {
    override operator fun invoke() {
        // With no saved location, the safe call logs the city as null instead of throwing.
        LogUtil.d("定位优化  224 当前定位:" + SPManagerUtils.getCurrentLocation()?.city + " 是否能重复获取:" + ChenShouApplication.canReGetLocation)
        LogUtil.d("定位天气 没有数据  再定位获取")
        AppExt.setAlarmIntent()
        activity.initLiveData()
    }
}
