/*
 * Loads weather for a location, either for a requested day or for the current moment, through
 * WeatherRepository. getHistoryWeather checks its input, then launches in viewModelScope and posts
 * the repository result to historyWeatherLiveData. getNowOrHistoryWeather decides between the
 * today and the other-day case. It posts a (isToday, info) pair to nowOrHistoryWeather and also
 * hands the same pair back to its suspended caller.
 */
package com.callador.cs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.reposity.WeatherRepository
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WeatherViewModel : ViewModel() {
    private val weatherRepo = WeatherRepository()
    //first 为是否当天，second 为天气信息
    val nowOrHistoryWeather: MutableLiveData<Pair<Boolean, HtWeatherInfo>> =
        MutableLiveData()

    //current_weather_amap 高德实时
    val nowWeatherAmapLiveData: MutableLiveData<HtWeatherInfo> = MutableLiveData()


    val historyWeatherLiveData: MutableLiveData<HtWeatherInfo> = MutableLiveData()


    fun getHistoryWeather(
        day: String,
        area: String? = null, areaCode: String? = null, areaid: String? = null,
    ) {
        // The day must be exactly six digits; for example "2405" fails on length and "24-05x"
        // fails the digit check, and both show a toast instead of querying.
        if ((day.length != 6 || !TextUtils.isDigitsOnly(day))) {
            ToastUtils.showLong("日期格式错误")
            return
        }

        // Stops only when all three location values are null or blank, so one non-blank value is
        // enough.
        if (listOf(area, areaCode, areaid).all { it.isNullOrBlank() }) {
            LogUtils.e("位置信息不能全空")
            return
        }

        viewModelScope.launch {
            historyWeatherLiveData.value = weatherRepo.getMonthHistoryWeather(
                day,
                area,
                areaCode,
                areaid,
            )
        }
    }


    /**
     * 当天取高德实时天气，否则按日期取历史天气；结果同时发送到 [nowOrHistoryWeather]
     */
    suspend fun getNowOrHistoryWeather(
        time: Long? = null,//毫秒级时间戳
        area: String?, areaCode: String? = null, areaid: String? = null,
    ): Pair<Boolean, HtWeatherInfo> = suspendCoroutine {
        // A null time means the current moment, which always takes the today branch.
        val myTime = time ?: System.currentTimeMillis()
        val isToDay = TimeUtils.isToday(myTime)

        // suspendCoroutine is bridged to a coroutine in viewModelScope, which resumes the caller
        // with the pair it has just posted.
        viewModelScope.launch {
            if (!isToDay) {
                // Formats as eight digits (yyyyMMdd) before it is passed to the history query.
                val monthTime = TimeUtils.millis2String(myTime, "yyyyMMdd")
                LogUtil.d("获取当天的天气 非当天 传参:$monthTime -$area -$areaCode -$areaid")
                val htWeatherInfo = weatherRepo.getMonthHistoryWeather(
                    monthTime,
                    area,
                    areaCode,
                    areaid
                )

                val result = Pair(false, htWeatherInfo)
                // LiveData is set before resume, so observers and the suspended caller receive the
                // same pair.
                nowOrHistoryWeather.value = result
                it.resume(result)
            } else {
                LogUtil.d("获取当天的天气 传参:$area")

                // The today path passes only area; areaCode and areaid are not used here.
                val weatherInfoAmap = weatherRepo.getWeatherInfoAmap(area)
                val result = Pair(true, weatherInfoAmap)
                nowOrHistoryWeather.value = result
                it.resume(result)
            }
        }
    }
}
