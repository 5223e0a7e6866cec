/*
 * Supplies a fresh WeatherViewModel on every call of the function.
 */
package com.callador.cs.dialog

import com.callador.cs.viewmodel.WeatherViewModel

val WeatherViewModelFactory: () -> WeatherViewModel = { WeatherViewModel() }
