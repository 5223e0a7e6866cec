/*
 * Writes the info's weather description into the app bar label, falling back to an empty string on
 * null.
 */
package com.callador.cs.ui

import android.annotation.SuppressLint
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.db.entity.HtWeatherInfo

@SuppressLint("SetTextI18n")
fun CreateRecordActivity.showLocationWeatherText(info: HtWeatherInfo) {
    binding.appBarWithWeather.tvWeather.text =
        WaterMarkInfo.getWeatherDescription(info) ?: ""
}
