package com.callador.cs.ui

import com.callador.cs.db.entity.HtTagInfo

/**
 * 更新tag图标的选中状态
 */
internal fun CreateRecordActivity.updateTagStatus(list: List<HtTagInfo>) {
    // 更新Tag的状态
    binding.appBarWithWeather.ivTag.isSelected = list.isNotEmpty()
}
