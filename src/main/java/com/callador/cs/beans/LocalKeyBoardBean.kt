package com.callador.cs.beans

import com.callador.cs.db.entity.KeyBoardEntity

/**
 * 常用语键盘的一个分组：左侧列表显示 labelName，右侧按 gridCount 列显示 childList
 */
data class LocalKeyBoardBean(
    var labelName: String? = null,
    var gridCount: Int? = null,
    var childList: List<KeyBoardEntity>? = null,
    var selectedStatus: Boolean = false
)
