/*
 * Replaces each weather_desc row's content with the weather info's description, then refreshes
 * that row and the preview.
 */
package com.callador.cs.dialog

import com.callador.cs.adapter.WaterSettingContentItem
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.ktext.toWeatherDescription

fun WaterDetailSettingPopup.weatherDescriptionUpdate(info: HtWeatherInfo) {
    val items = contentItemAdapter.itemList.items
    items.forEachIndexed { index, item ->
        val contentItem = item as WaterSettingContentItem
        if (contentItem.item.partType == "weather_desc") {
            // The row's content is changed in place, so the adapter only needs notifying of that
            // index.
            contentItem.item.content = info.toWeatherDescription()
            binding.rvContent.adapter?.notifyItemChanged(index)
            binding.waterMark.setWatermark(watermarkInfo)
        }
    }
}
