/*
 * Brings stored watermark settings up to the current part layout. addDefaultParts rebuilds a
 * WaterMarkInfo2's part list in the order of the generated defaults. It keeps an existing
 * non-custom part of each matching type, fills newly added defaults from the info's own time
 * description and address, and puts custom parts last. convertWatermark turns the flat
 * WaterMarkInfo into a WaterMarkInfo2 whose parts are fresh defaults carrying the old switch
 * states and contents.
 */
package com.callador.cs.utils

import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.beans.WaterMarkInfo2
import com.callador.cs.beans.WatermarkPart

object WatermarkCompat {
    fun addDefaultParts(info: WaterMarkInfo2) {
        //增加没有的默认的水印项目
        val oldParts = info.partList.filter { (it.partType ?: "") != "custom" }
        val customParts = info.partList.filter { (it.partType ?: "") == "custom" }
        info.partList.clear()
        val newParts = WatermarkManage.generateDefaultWatermarkParts(info.lastModifyTime)
        for (part in newParts) {
            // If several old parts share a type, only the first one found is kept.
            val old = oldParts.find { (it.partType ?: "") == (part.partType ?: "") }
            if (old == null) {
                info.partList.add(part)
                //补录相关信息
                when (part.partType) {
                    "date_desc" -> {
                        if (part.content.isNullOrEmpty())
                            part.content = info.timeDescription
                    }
                    "address" -> {
                        if (part.content.isNullOrEmpty())
                            part.content = info.address?.name
                    }
                    "latlon" -> {
                        if (part.content.isNullOrEmpty() && info.address != null) {
                            info.address?.point?.apply {
                                // Only a positive latitude is converted from GCJ-02 to WGS-84; a
                                // zero or negative latitude leaves the content empty.
                                if (latitude > 0) {
                                    val wgs84 = GCJ02_WGS84Utils.gcj02_To_Wgs84(latitude, longitude)
                                    part.content =
                                        "${wgs84?.longitude}°N, ${wgs84?.latitude}°E"
                                }
                            }
                        }
                    }
                }
            } else {
                info.partList.add(old)
            }
        }
        // Custom parts keep their relative order and always end up after every default part.
        info.partList.addAll(customParts)
    }

    fun convertWatermark(old: WaterMarkInfo): WaterMarkInfo2 {
        val water = WaterMarkInfo2(
            old.createAt,
            old.lastModifyTime,
            old.address,
            old.positionInPhoto,
            old.showWatermark
        )
        //补上默认的水印
        val newParts = WatermarkManage.generateDefaultWatermarkParts(water.lastModifyTime)
        // Types not matched below keep the defaults generated from lastModifyTime; the date part
        // takes only its switch state and keeps its generated content.
        for (part in newParts) {
            when (part.partType) {
                "date_desc" -> {
                    part.switchStatus = old.timeSwitchStatus
                }
                "work_area" -> {
                    part.switchStatus = old.workAreaSwitchStatus
                    part.content = old.workArea
                }
                "work_content" -> {
                    part.switchStatus = old.workContentSwitchStatus
                    part.content = old.workContent
                }
                "weather_desc" -> {
                    part.switchStatus = old.weatherSwitchStatus
                    part.content = old.weather
                }
                "address" -> {
                    part.switchStatus = old.addressSwitchStatus
                    part.content = old.address?.name
                }
            }
        }
        water.partList = newParts
        return water
    }
}
