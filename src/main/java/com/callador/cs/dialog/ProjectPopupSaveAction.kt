/*
 * Saves an edited detail to the database, then refreshes the popup's project-info rows. Each
 * content row whose partType is one of six project fields is re-read by part.watermarkId and that
 * type, merged into watermarkInfo and replaced in the adapter. The reads run one after another in
 * row order, and the preview is redrawn last.
 */
package com.callador.cs.dialog

import com.callador.cs.adapter.WaterSettingContentItem
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.ktext.updateHtWatermarkDetail
import com.callador.cs.utils.LogUtil

suspend fun projectPopupSaveAction(
    editedPart: HtWatermarkDetail,
    popup: WaterDetailSettingPopup,
    part: HtWatermarkDetail
) {
    editedPart.lastUpdateTime = System.currentTimeMillis()
    htWatermarkDetailDao.update(editedPart)

    // mapIndexed serves only as an indexed loop, and its result is unused. Example: rows
    // projectName, time and work_unit at positions 0, 1 and 2 trigger reads for rows 0 and 2 only.
    popup.contentItemAdapter.itemList.items.mapIndexed { index_waterItem, waterItem ->
        when (waterItem.item.partType) {
            "projectName",
            "design_unit",
            "mange_unit",
            "build_unit",
            "survey_unit",
            "work_unit" -> {
                // 获取最新数据并更新
                if (index_waterItem >= 0) {
                    updateWaterItems(part, popup, waterItem.item.partType, index_waterItem)
                }
            }
            else -> {}
        }
    }
    popup.binding.waterMark.setWatermark(popup.watermarkInfo)
}

// 封装更新逻辑
private suspend fun updateWaterItems(
    part: HtWatermarkDetail, popup: WaterDetailSettingPopup, partType: String, index_waterItem: Int
) {
    // 获取数据
    val newItem = htWatermarkDetailDao.getSingleWatermarkDetails(part.watermarkId, partType)

    // A null read leaves both watermarkInfo and that row unchanged.
    newItem?.also { item ->
        LogUtil.d("$partType 获取的最新水印详情数据:${item}")
        popup.watermarkInfo.updateHtWatermarkDetail(item)
        val waterContent = WaterSettingContentItem(
            item,
            popup.picPath,
            popup.picPathList,
            true,
            popup.onCheckAction,
            popup.logoDefaultAction
        )

        // 更新 UI
        popup.contentItemAdapter[index_waterItem] = waterContent
        if (!popup.binding.rvCustom.isComputingLayout) {
            popup.binding.rvContent.adapter?.notifyItemChanged(index_waterItem)
        }
    }
}
