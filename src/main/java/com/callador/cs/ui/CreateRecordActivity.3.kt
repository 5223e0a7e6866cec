package com.callador.cs.ui

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.ChenShouApplication
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.CsPermission
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {
    companion object

    @Volatile
    private var hasLoadLocationData = false
    /**
     * Coordinates are taken from the record's address first, then from the cached location unless
     * ChenShouApplication.canReGetLocation is set, and only then is a fresh location requested.
     */
    fun checkLocationAndWeather() {
        val value = recordViewModel.recordLiveData.value
        if (value?.getAddress() != null) {//如果Address 不为空
            hasLoadLocationData = true
            LogUtil.d("新定位 校验 地址不为空 直接校验天气数据")
            checkInnerWeather(
                value.getAddress()!!.longitude,
                value.getAddress()!!.latitude
            )
        } else {
            LogUtil.d("校验 地址为空 先授权定位再获取定位")
            // The cached weather fills the record right away, whichever location branch follows.
            val weather = SPManagerUtils.getCurrentWeather()//获取缓存的天气数据
            if (weather != null) {
                lifecycleScope.launch {
                    LogUtil.d("校验 地址为空 临时补充 缓存设置")
                    updateCurrentWeatherRelation(this, weather)
                    // The record update runs on IO inside updateCurrentWeatherRelation, while the
                    // cached weather is applied on Main.
                    launch(Dispatchers.Main) {
                        applyCachedWeather(this@CreateRecordActivity, weather)
                    }
                }
            }
            if (SPManagerUtils.getCurrentLocation() != null && !ChenShouApplication.canReGetLocation
            ) {//暂时使用现有的定位
                LogUtil.d("新定位 定位优化  403 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")

                hasLoadLocationData = true
                checkInnerWeather(
                    SPManagerUtils.getCurrentLocation()!!.longitude,
                    SPManagerUtils.getCurrentLocation()!!.latitude
                )

            } else {
                LogUtil.d("新定位 优化  409 当前定位:${SPManagerUtils.getCurrentLocation()?.city} 是否能重复获取:${ChenShouApplication.canReGetLocation}")
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // No coordinates are in hand yet, so location stays marked as not loaded.
                    hasLoadLocationData = false
                    AppExt.setAlarmIntent()
                } else {
                    CsPermission.checkLocationPermission(
                        this,
                        {
                            LogUtil.d("新定位 校验 授权定位成功")
                            hasLoadLocationData = false
                            AppExt.setAlarmIntent()
                        },
                        {
                            // If permission is denied, weather is still attempted without a
                            // location.
                            LogUtil.d("新定位 校验 授权定位 失败 尝试校验天气数据")
                            hasLoadLocationData = false
                            launch {
                                launchWeatherFallback(this@CreateRecordActivity) //尝试使用天气
                            }
                        })
                }
            }
        }
    }

    /**
     * 用缓存的天气补充当前记录
     */
    fun updateCurrentWeatherRelation(coroutineScope: CoroutineScope, weather: HtWeatherInfo) {
        coroutineScope.launch(Dispatchers.IO) {
            // With no current record, nothing is written.
            val currentRecord = recordViewModel.recordLiveData.value ?: return@launch
            currentRecord.weather = weather
            // weatherId links the record to the weather row, and lastUpdateTime marks the change.
            currentRecord.record.weatherId = weather.id
            currentRecord.record.lastUpdateTime = System.currentTimeMillis()
            val update = htDailyRecordDao.update(currentRecord.record)
            // update returns the number of rows changed, so 0 means no stored row matched this
            // record.
            if (update > 0) {
                LogUtil.d("更新当前 日常记录的天气数据 成功:${currentRecord.record.id}  -->:${weather.id}")
            } else {
                LogUtil.d("更新当前 日常记录的天气数据 失败!! ${currentRecord.record.id} -->:${weather.id}")
            }
        }
    }

    private fun initLocationAndWeather(needCheckPermission: Boolean) {
        val weather = recordViewModel.recordLiveData.value?.weather
        // Weather counts as missing when all four fields are null, even if the object exists.
        if(weather==null || (weather.weather==null
                    && weather.temperature==null
                    && weather.windDirection==null
                    && weather.windPower==null)){
            // Without a record, the current time stands in for createBy.
            val createBy =  recordViewModel.recordLiveData.value?.record?.createBy?: System.currentTimeMillis()
            launch {
                fetchLocationWeather(
                    SPManagerUtils.getCurrentLocation()?.city ?: SPManagerUtils.getCityName(),
                    this@CreateRecordActivity,
                    createBy
                )
            }
        }else{
            binding.appBarWithWeather.tvWeather.text = WaterMarkInfo.getWeatherDescription(weather) ?: ""
        }

        // Only a denied permission leads to the city-based lookup here; a grant does nothing more.
        if (needCheckPermission) {
            CsPermission.checkLocationPermission(
                this,
                {},
                {
                    getNowOrHistoryWeather()
                }
            )
        } else {
            getNowOrHistoryWeather()
        }
    }

    private fun getNowOrHistoryWeather() {
        val cityName = SPManagerUtils.getCurrentLocation()?.city ?: SPManagerUtils.getCityName()
        // With neither a location city nor a saved city name, no lookup is made.
        if (cityName != null) {
            launch {
                weatherViewModel.getNowOrHistoryWeather(
                    recordViewModel.recordLiveData.value?.record?.createTime,
                    cityName
                )
            }
        }
    }
}
