package com.callador.cs.beans

import com.github.difflib.patch.DeltaType

/**
 * 文本校对的一处差异：INSERT 与 DELETE 只有 first（新增在新文本中、删除在旧文本中的位置与字符），
 * CHANGE 的 first 为旧文本、second 为新文本
 */
data class EditTextChangeBean(
    val type: DeltaType,
    val firstPosition: Int,
    val firstTexts: List<String>,
    val secondPosition: Int = -1,
    val secondTexts: List<String> = emptyList()
)
