/*
 * Passes nulls to checkInnerWeather, then posts the weather-unavailable label through the given
 * scope on the main dispatcher.
 */
package com.callador.cs.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CreateRecordActivity.fallbackWeatherAfterCheck(
    scope: CoroutineScope
) {
    checkInnerWeather(null, null)
    scope.launch(Dispatchers.Main) {
        showWeatherUnavailable()
    }
}
