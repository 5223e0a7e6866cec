package com.callador.cs.ktext

import com.callador.cs.utils.LocationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步查询高德地图位置
 */
suspend fun getAmapAddress(amapLat: Double, amapLong: Double) =
    withContext(Dispatchers.IO) { LocationHolder.getAmapLocation(amapLat, amapLong) }
