/*
 * Replaces the app bar weather label with a fixed no-weather-yet message.
 */
package com.callador.cs.ui

fun CreateRecordActivity.showWeatherUnavailable() {
    binding.appBarWithWeather.tvWeather.text = "暂未获得天气"
}
