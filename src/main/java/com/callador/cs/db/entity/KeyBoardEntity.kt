package com.callador.cs.db.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; level and sort have no defaults, so callers must
 * pass them.
 */
@Parcelize
data class KeyBoardEntity(
    var id: Int = 0,
    var level: Int,  // 层级
    var cols: Int = 5,
    var labelName: String? = null,  // 键盘名称
    var keyword: String? = null,  // 关键字
    var textContent: String? = null,  // 文本内容
    var type: String? = null,  // 类型
    var imagePath: String? = null,  // 图片存储路径
    var sort: Int,  // 排序
    var parentSort: Int = 0  // 级联排序
) : Parcelable
