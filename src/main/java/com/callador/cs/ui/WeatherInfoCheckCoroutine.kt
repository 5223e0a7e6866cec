/*
 * Makes sure a weather entry is stored before the activity links it to the current record. A known
 * id is linked at once. Otherwise the entry is inserted under a new UUID, with blank department
 * and tenant ids filled from SPManagerUtils.
 */
package com.callador.cs.ui

import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.db.htWeatherDao
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import kotlinx.coroutines.CoroutineScope

class WeatherInfoCheckCoroutine(
    private val weatherInfo: HtWeatherInfo,
    private val targetActivity: CreateRecordActivity
) {


    suspend fun run(coroutineScope: CoroutineScope) {
        //判断当前天气是否已入库
        val htWeatherInfo = htWeatherDao.getHtWeather(weatherInfo.id)

        if (htWeatherInfo != null) {
            //已有数据 直接更新记录对应的天气
            targetActivity.updateCurrentWeatherRelation(coroutineScope, weatherInfo)
        } else {
            LogUtil.d("当前天气为空 需要重新入库处理")
            // A fresh id is assigned because the old one was not found, and both the insert and
            // the relation use this new id.
            weatherInfo.id = UuidExt.getUUID()
            if (weatherInfo.appDeptId.isNullOrEmpty()) {
                weatherInfo.appDeptId = SPManagerUtils.getDeptId()
            }
            if (weatherInfo.appTenantId.isNullOrEmpty()) {
                weatherInfo.appTenantId = SPManagerUtils.getTenantId()
            }
            val result = htWeatherDao.add(weatherInfo)
            if (result > 0) {//添加成功 更新当前记录对应的天气
                LogUtil.d("当前天气为空 补充天气信息成功 ${weatherInfo.id}")
                // Only the add page caches this weather as the current one.
                if (targetActivity.isAddPage) {
                    SPManagerUtils.currentWeather = weatherInfo
                    LogUtil.d("缓存天气 创建日常记录页 299 缓存天气数据:${weatherInfo}")
                }
                targetActivity.updateCurrentWeatherRelation(coroutineScope, weatherInfo)
            } else {
                LogUtil.d("当前天气为空 补充天气信息失败!! ${weatherInfo.id}")
            }
        }
    }

}
