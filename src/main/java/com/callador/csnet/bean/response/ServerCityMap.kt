/*
 * Carries one city's id, name, string coordinates and a nullable ct value.
 */
package com.callador.csnet.bean.response

data class ServerCityMap(
    val cityId: String? = null,
    val cityName: String? = null,
    val ct: Long? = null,
    val lat: String? = null,
    val lng: String? = null
)
