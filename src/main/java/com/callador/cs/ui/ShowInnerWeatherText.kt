/*
 * Sets the app bar weather label to the description of the given info, or empty text when none.
 */
package com.callador.cs.ui

import android.annotation.SuppressLint
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.db.entity.HtWeatherInfo

@SuppressLint("SetTextI18n")
fun CreateRecordActivity.showInnerWeatherText(info: HtWeatherInfo) {
    binding.appBarWithWeather.tvWeather.text =
        WaterMarkInfo.getWeatherDescription(info) ?: ""
}
