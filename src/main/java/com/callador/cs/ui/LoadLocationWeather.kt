/*
 * Asks for current or past weather at the record's creation time, skipping the request when city
 * is null.
 */
package com.callador.cs.ui

suspend fun CreateRecordActivity.loadLocationWeather(city: String?, recordCreateTime : Long) {
    city?.let {
        weatherViewModel.getNowOrHistoryWeather(recordCreateTime, city)
    }
}
