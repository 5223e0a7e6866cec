package com.callador.cs.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.databinding.ActivityCreateRecordBinding
import com.callador.cs.db.getHtWeatherDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.setOnEffectiveClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateRecordActivity : BaseKtActivity<ActivityCreateRecordBinding>() {
    companion object

    @Volatile
    private var isAddPage = false //是否是创建页面
    override fun initTitleBar() {
        super.initTitleBar()
        val appBarWithWeather = binding.appBarWithWeather
        val record = recordViewModel.recordLiveData.value as DailyRecord?
        val createTime = record?.record?.createTime ?: System.currentTimeMillis()
        val timeStr = TimeUtils.millis2String(createTime, "yyyy年MM月dd日")
        // Any "周" in the week name is shown as "星期".
        val weekStr = TimeUtils.getChineseWeek(createTime).replace("周", "星期")
        appBarWithWeather.tvTitle.text = "$timeStr $weekStr"
        binding.appBarWithWeather.ivTag.setOnEffectiveClickListener{
            openTagFilterPage()
        }
        recordViewModel.mUploadStatus.observe(this, changeUploadStatus())
        binding.dividerBB.visibility = if (AppExt.showProjectTagList()) View.GONE else View.VISIBLE
    }

    private fun changeUploadStatus(): Observer<String> {
        return Observer<String> {
            // Only statuses "0" and "1" show the upload status; "2" and any other value hide it.
            binding.appBarWithWeather.tvUploadStatus.visibility = when (it) {
                "2" -> View.GONE
                "0","1"->View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun initWeatherObserve() {
        weatherViewModel.nowOrHistoryWeather.observe(this) {
            it.second?.let {  weatherBreaf ->
                binding.appBarWithWeather.tvWeather.text=WaterMarkInfo.getWeatherDescription(weatherBreaf)   ?:""
                 // The weather sync runs on the IO dispatcher, off the main thread where this
                 // observer runs.
                 lifecycleScope.launch (Dispatchers.IO){
                     syncWeatherInfo(weatherBreaf,this@CreateRecordActivity)
                 }
            }
        }
    }

    fun checkInnerWeather(longitude: Double?, latitude: Double?) {

        lifecycleScope.launch {
            val record = recordViewModel.recordLiveData.value as DailyRecord?
            if (record?.weather == null) {
                LogUtil.d("校验 日常记录的天气为空 $longitude $latitude")
                // The weather is queried only when both coordinates and a saved record exist;
                // otherwise nothing is shown.
                if (longitude != null && latitude != null && record?.record!=null) {
                    //走天气接口 查询天气
                    val amapAddress =
                        AppExt.getAmapAddress(this, latitude, longitude) ?: return@launch
                    // Weather is looked up for the record's last update time, not the current
                    // time.
                    val nowOrHistoryWeather = weatherViewModel.getNowOrHistoryWeather(
                        record.record.lastUpdateTime,
                        amapAddress.city
                    )
                    LogUtil.d("校验 走天气接口获取的数据:${nowOrHistoryWeather.second}")
                        nowOrHistoryWeather.second?.let {
                            // Empty dept and tenant ids are filled from the saved login values
                            // before the row is stored.
                            if (it.appDeptId.isNullOrEmpty()) {
                                it.appDeptId = SPManagerUtils.deptId
                            }
                            if (it.appTenantId.isNullOrEmpty()) {
                                it.appTenantId = SPManagerUtils.tenantId
                            }
                            val add = getHtWeatherDao().add(it)
                            if (add>0){
                                LogUtil.d("校验 当前天气为空 补充天气信息成功 ${it.id}")
                                // Only the create page caches the added weather in
                                // SPManagerUtils.currentWeather.
                                if (isAddPage) {
                                        SPManagerUtils.currentWeather = it
                                        LogUtil.d("缓存天气 创建日常记录页 369 缓存天气数据:"+it )
                                }
                                updateCurrentWeatherRelation(this,it)

                            }else{
                                LogUtil.d("校验 当前天气为空 补充天气信息失败!! ${it.id}")

                            }

                        }
                    // The queried weather is shown on the main thread even when the result is
                    // empty or the insert failed.
                    launch(Dispatchers.Main) {
                        showQueriedWeather(this@CreateRecordActivity, nowOrHistoryWeather)
                    }


                }
                return@launch
            } else {
                LogUtil.d("校验 日常记录的天气不为空")
                val htweatherInfo = record.weather ?: return@launch
                val htWeatherInfo = getHtWeatherDao().getHtWeather(htweatherInfo.id)
                if (htWeatherInfo == null) {
                    //补偿 1.重新分配一个id 2.更新日常记录的天气字段
                    LogUtil.d("校验 当前天气为空 需要重新入库处理")
                    // The stored weather row is missing, so it gets a new id before being inserted
                    // again, and the record is then linked to that new id.
                    htweatherInfo.id = UuidExt.getUUID()
                    if (htweatherInfo.appDeptId.isNullOrEmpty()) {
                        htweatherInfo.appDeptId = SPManagerUtils.deptId
                    }
                    if (htweatherInfo.appTenantId.isNullOrEmpty()) {
                        htweatherInfo.appTenantId = SPManagerUtils.tenantId
                    }
                    val add = getHtWeatherDao().add(htweatherInfo)
                   if (add>0){
                       LogUtil.d("校验 当前天气为空 补充天气信息成功 ${htweatherInfo.id}")
                       if (isAddPage) {
                           LogUtil.d("缓存天气 创建日常记录页 334 缓存天气数据:"+htweatherInfo )
                               SPManagerUtils.currentWeather = htweatherInfo
                       }
                       updateCurrentWeatherRelation(this,htweatherInfo)

                    }else{
                       LogUtil.d("校验 当前天气为空 补充天气信息失败!! ${htweatherInfo.id}")
                    }
                } else {
                    updateCurrentWeatherRelation(this,htweatherInfo)
                }
                // The weather is shown even if inserting it again failed.
                launch(Dispatchers.Main) {
                    showCurrentWeather(this@CreateRecordActivity, htweatherInfo)
                }

            }
        }
    }

}
