/*
 * Holds a latitude and longitude pair; either one may be null, which is its default.
 */
package com.callador.csnet.bean.response

data class CSLatLng(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
