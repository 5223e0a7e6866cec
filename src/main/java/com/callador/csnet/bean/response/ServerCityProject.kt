package com.callador.csnet.bean.response

/**
 * 统计地图上的项目点
 */
data class ServerCityProject(
    val deptId: Long? = null,
    val deptType: String? = null,
    val deptName: String? = null,
    val provinceId: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val address: String? = null,
    val addressLngLat: String? = null,
    val lat: String? = null,
    val lng: String? = null,
)
