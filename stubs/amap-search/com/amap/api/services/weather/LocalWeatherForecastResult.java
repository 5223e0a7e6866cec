/*
 * Stand-in for AMap search's LocalWeatherForecastResult (com.amap.api:search is served, but AMap's servers can't be
 * reached from here): the forecast answer, which the stand-in WeatherSearch never gives.
 */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
