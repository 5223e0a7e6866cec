/*
 * Geometry helpers for fitting MapLatLng points into view, plus three fixed system-marked
 * positions. MarkerOverlay.zoomToSpan calls calculateCenter and then getZoomLevel.
 */
package com.callador.cs.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtil {
    val BEIJNG_CENTER = MapLatLng(
        LatLng(39.91, 116.4, false),
        isSystemMark = true
    )

    val GUANGZHOU_CENTER = MapLatLng(
        LatLng(23.13, 113.26, false),
        isSystemMark = true
    )

    val MID_CENTER = MapLatLng(
        LatLng(33.83, 108.05, false),
        isSystemMark = true
    )

    /**
     * Averages unit vectors on the sphere rather than raw degrees. Example: points (0°,0°) and
     * (0°,90°) give x=0.5, y=0.5, z=0, so the result is longitude 45° and latitude 0°. The list
     * must not be empty, or dividing by a count of 0 yields NaN.
     */
    fun calculateCenter(list: List<MapLatLng>): LatLng {
        var x = 0.0
        var y = 0.0
        var z = 0.0
        val count = list.size

        //  计算每个点的三维坐标值
        list.forEach { latLng ->
            val lat = latLng.position.latitude * PI / 180
            val lng = latLng.position.longitude * PI / 180

            x += cos(lat) * cos(lng)
            y += cos(lat) * sin(lng)
            z += sin(lat)
        }


        x /= count
        y /= count
        z /= count

        //  计算中心点的经纬度坐标值
        val lng = atan2(y, x)
        val hyp = sqrt(x * x + y * y)
        val lat = atan2(z, hyp)
        return LatLng(lat * 180 / PI, lng * 180 / PI)
    }

    fun getZoomLevel(bounds: LatLngBounds, markCount: Int): Int {
        if (markCount == 1) {
            return 5
        }
        // k is the longitude span divided by the latitude span. For k=8192, 16−13 gives 3; any k
        // up to 4096, and any k of 1 or less, ends at 4 after the cap. A single marker returns 5
        // before this point.
        val k = (bounds.northeast.longitude - bounds.southwest.longitude) /
                (bounds.northeast.latitude - bounds.southwest.latitude)
        // 经纬跨度比大于 1 时按 log2 计算层级，结果不超过 4
        return Math.min(4, if (k > 1) (16 - ln(k) / ln(2.0)).toInt() else 6)
    }
}
