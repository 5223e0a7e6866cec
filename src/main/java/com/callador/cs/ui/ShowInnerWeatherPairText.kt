/*
 * Sets the app bar weather label from the pair's weather info, ignoring the Boolean; a null
 * description yields empty text.
 */
package com.callador.cs.ui

import android.annotation.SuppressLint
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.db.entity.HtWeatherInfo

@SuppressLint("SetTextI18n")
fun CreateRecordActivity.showInnerWeatherPairText(weatherPair: Pair<Boolean, HtWeatherInfo>) {
    binding.appBarWithWeather.tvWeather.text =
        WaterMarkInfo.getWeatherDescription(
            weatherPair.second
        ) ?: ""
}
