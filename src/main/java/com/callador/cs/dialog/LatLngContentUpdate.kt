/*
 * Writes the latitude/longitude text into each content row with partType latlon, refreshing that
 * row and the preview.
 */
package com.callador.cs.dialog

import com.callador.cs.adapter.WaterSettingContentItem

fun WaterDetailSettingPopup.latLngContentUpdate(latDesc: String) {
    val items = contentItemAdapter.itemList.items
    items.forEachIndexed { index, item ->
        val contentItem = item as WaterSettingContentItem
        if (contentItem.item.partType == "latlon") {
            contentItem.item.content = latDesc
            binding.rvContent.adapter?.notifyItemChanged(index)
            binding.waterMark.setWatermark(watermarkInfo)
        }
    }
}
