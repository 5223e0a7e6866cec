package com.callador.cs.beans

/**
 * 底部选择框的一项：k 为选项值，value 为显示文字，txtColor 为空时使用默认颜色
 */
class SelectKeyValue(val k: Int, val value: String, val txtColor: Int? = null)
