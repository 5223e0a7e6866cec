package com.braveren.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * 毫秒时间戳按 pattern 格式化为本地时间，例如 "yyyy-MM-dd"
     */
    fun millis2String(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
