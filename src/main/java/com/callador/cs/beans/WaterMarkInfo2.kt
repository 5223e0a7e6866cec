/*
 * Holds the state of one photo watermark: timestamps, an optional map tip used as the location,
 * placement, a visibility flag, and an ordered list of parts. It is Parcelable, so it can be
 * passed between Android components. Custom parts are identified by partType "custom" together
 * with customTypeId, and adding, updating, removing and looking them up all match on that pair.
 * Other parts are matched by partType alone. Timestamps and weather are turned into display text
 * through TimeUtil and the companion helpers.
 */
package com.callador.cs.beans

import android.os.Parcelable
import com.amap.api.services.help.Tip
import com.callador.cs.utils.GCJ02_WGS84Utils
import com.callador.cs.utils.TimeUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaterMarkInfo2(
    var createAt: Long,
    var lastModifyTime: Long,
    var address: Tip? = null,
    var positionInPhoto: Int = 0, //水印位置
    var showWatermark: Boolean = true,
    var partList: MutableList<WatermarkPart> = mutableListOf(),
) : Parcelable {
    fun addOrUpdateCustomPart(part: WatermarkPart) {
        // Only entries whose type is custom are searched. A match is overwritten in place, so it
        // keeps its position in the list; otherwise the part is appended to the end.
        val custom = partList.firstOrNull { it.partType == "custom" && it.customTypeId == part.customTypeId }
        if (custom != null) {
            custom.copy(part)
        } else {
            partList.add(part)
        }
    }


    fun address2GPSDescription(): String? {
        val point = address?.point
        // A missing point, or a latitude that is not above zero (NaN included), returns null
        // instead of a coordinate string.
        if (point == null || !(point.latitude > 0)) {
            return null
        }
        // The tip's point is converted from GCJ-02 to WGS-84 before formatting.
        val wgs84 = GCJ02_WGS84Utils.gcj02_To_Wgs84(point.latitude, point.longitude)
        return "${wgs84?.longitude}°N, ${wgs84?.latitude}°E"
    }


    fun removeCustomPart(part: WatermarkPart): Boolean {
        // Every custom entry with the same customTypeId is removed, and the call returns true if
        // at least one was removed.
        return partList.removeAll { it.partType == "custom" && it.customTypeId == part.customTypeId }
    }

    val timeDescription: String
        get() = getTimeDescription(lastModifyTime)

    /**
     * custom 类型的水印项还需按 customTypeId 匹配
     */
    fun getPartByType(partType: String, customTypeId: Long? = null): WatermarkPart? {
        if (partType == "custom") {
            return partList.firstOrNull { it.partType == partType && it.customTypeId == customTypeId }
        }
        return partList.firstOrNull { it.partType == partType }
    }

    companion object {
        fun getTimeDescription(timeMillis: Long): String {
            return TimeUtil.getTimeDescription(timeMillis)
        }

        fun getDescriptionTime(timeStr: String): Long {
            return TimeUtil.getDescTime(timeStr)
        }

        fun getWeatherDescription(weather: CsWeather?): String? {
            if (weather == null) {
                return null
            }
            // The four weather fields are joined with single spaces in a fixed order.
            return "${weather.weather} ${weather.temperature} ${weather.windDirection} ${weather.windPower}"
        }
    }
}
