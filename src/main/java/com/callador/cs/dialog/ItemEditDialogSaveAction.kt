/*
 * Applies an edit from the item dialog to the watermark settings popup in one of three ways: it
 * deletes a custom part, saves an edited custom part, or updates a built-in part. Each path starts
 * its persistence work in a MainScope coroutine. It then changes the matching adapter row and
 * redraws the preview from popup.watermarkInfo without waiting for that coroutine.
 */
package com.callador.cs.dialog

import com.callador.cs.adapter.WaterSettingContentItem
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.removeHtWatermarkDetail
import com.callador.cs.ktext.updateHtWatermarkDetail
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun itemEditDialogSaveAction(
    isDeleteCustom: Boolean,
    editedPart: HtWatermarkDetail,
    popup: WaterDetailSettingPopup,
    part: HtWatermarkDetail
){
    // Deletion needs both the flag and a custom editedPart. If either is missing, control falls to
    // the update paths, which branch on part.partType rather than on editedPart's type.
    if (isDeleteCustom && editedPart.partType == "custom"){
        //删除自定义数据
        var rmPosition = popup.customItemAdapter.itemList.items.indexOfFirst { it.item.id == editedPart.id }
        // Custom rows are matched by id. When no row has that id, indexOfFirst gives -1, and
        // nothing is deleted, persisted or redrawn.
        if (rmPosition >= 0){
            // The delete runs in its own coroutine, so the row removal and preview refresh below
            // do not wait for it to finish.
            MainScope().launch {
                deleteCustomPartAction(editedPart, popup)
            }
            popup.customItemAdapter.remove(rmPosition)
            popup.watermarkInfo.removeHtWatermarkDetail(editedPart)
            popup.binding.waterMark.setWatermark(popup.watermarkInfo)
        }
    }else{
        if (part.partType == "custom"){
            val itemPosition = popup.customItemAdapter.itemList.items.indexOfFirst { it.item.id == editedPart.id }
            if (itemPosition >= 0){
                // The timestamp is set before the save is launched, so both the saved detail and
                // the rebuilt row carry the same value.
                editedPart.lastUpdateTime = System.currentTimeMillis()

                MainScope().launch {
                    saveCustomPartAction(editedPart, popup)
                }

                val customItem = WaterSettingContentItem(editedPart, popup.picPath ,
                    popup.picPathList , true, popup.onCheckAction,
                    popup.logoDefaultAction)
                popup.customItemAdapter[itemPosition] = customItem
                if (!popup.binding.rvCustom.isComputingLayout){
                    popup.binding.rvCustom.adapter?.notifyItemChanged(itemPosition)
                }
                popup.binding.waterMark.setWatermark(popup.watermarkInfo)
            }
        }else{
            // Built-in rows are matched by partType rather than id, so only the first row of that
            // type is replaced.
            val updatePosition = popup.contentItemAdapter.itemList.items.indexOfFirst { it.item.partType == editedPart.partType }
            if (updatePosition >= 0){
                MainScope().launch {
                    justUpdateWaterDetailAction(this, popup, editedPart)
                }
                //修改工程配置的数据源
                popup.watermarkInfo.updateHtWatermarkDetail(editedPart)
                // The fourth argument is false only for survey_unit and true for every other
                // built-in type.
                val waterContent = WaterSettingContentItem(editedPart, popup.picPath, popup.picPathList,
                    editedPart.partType != "survey_unit", popup.onCheckAction, popup.logoDefaultAction)
                popup.contentItemAdapter[updatePosition] = waterContent
                if (!popup.binding.rvCustom.isComputingLayout){
                    popup.binding.rvContent.adapter?.notifyItemChanged(updatePosition)
                }
                popup.binding.waterMark.setWatermark(popup.watermarkInfo)
            }
        }
    }
}
