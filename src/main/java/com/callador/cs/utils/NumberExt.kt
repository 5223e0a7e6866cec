/*
 * Turns counts, prices and millisecond durations into display text. Every duration formatter goes
 * through formattedTime, which splits a Long into days, hours, minutes and seconds and passes them
 * to a lambda. The span-based variants build each part with unitSpan, so only the digits get the
 * larger size.
 */
package com.callador.cs.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

const val TIME_DAY: Int = 24 * 60 * 60 * 1000  //一天的毫秒数
const val TIME_HOUR: Int = 60 * 60 * 1000 //一小时的毫秒数
const val TIME_MINUTE: Int = 60 * 1000 // 一分钟的毫秒数
const val TIME_SECOND: Int = 1000
const val COUNT_10000: Float = 10000.0f

// 小于等于0返回"0"，小于一万返回原数，否则除以1万向上取整显示，保留一位
fun Int.simplifyByTenThousand(): String = when {
    this >= COUNT_10000 -> {
        // Rounds up to one decimal: 12345 gives 1.2345, times 10 is 12.345, ceil is 13, so the
        // result is "1.3W".
        val num = Math.ceil((this / COUNT_10000 * 10).toDouble()) / 10
        String.format("%.1fW", num)
    }
    this <= 0 -> "0"
    else -> this.toString()
}

fun Int.simplifyByTenThousandWan(): String = when {
    this >= COUNT_10000 -> {
        // Same rounding as simplifyByTenThousand; only the suffix differs.
        val num = Math.ceil((this / COUNT_10000 * 10).toDouble()) / 10
        String.format("%.1f万", num)
    }
    this <= 0 -> "0"
    else -> this.toString()
}

fun Int.simplifyByThousand(): String = if (this >= 1000) {
    // Rounds through the format rather than upward, so 1999 gives "2.0k"; negative numbers are
    // returned unchanged.
    String.format("%.1fk", this / 1000f)
} else {
    this.toString()
}

fun Int?.orZero() = this ?: 0

fun Float?.orZero() = this ?: 0.0f

fun Float.formattedPrice() = String.format("¥ %.2f", this)

fun <T> Long.formattedTime(block: (day: Int, hour: Int, minute: Int, second: Int) -> T): T {
    //天
    val day = (this / TIME_DAY)
    //小时
    val hour = ((this % TIME_DAY) / TIME_HOUR)
    //分钟
    val minute = ((this % TIME_DAY) % TIME_HOUR) / TIME_MINUTE
    //秒
    val second = (((this % TIME_DAY) % TIME_HOUR) % TIME_MINUTE) / TIME_SECOND

    // For example, 90061000 ms yields 1, 1, 1, 1; any milliseconds under a second are dropped.
    return block(day.toInt(), hour.toInt(), minute.toInt(), second.toInt())
}

fun Long.formattedLotteryTime(absoluteSize: Int = 24): CharSequence = formattedTime { day, hour, minute, second ->
    SpannableStringBuilder().apply {
        append(unitSpan(absoluteSize, "天", day))
        append(unitSpan(absoluteSize, "时", hour))
        append(unitSpan(absoluteSize, "分", minute))
        append(unitSpan(absoluteSize, "秒", second))
    }
}

/**
 * Leading zero units are skipped and seconds are always shown, so 61000 gives str followed by
 * "01分01秒".
 */
fun Long.formattedLotteryDHMS(absoluteSize: Int, str: String): CharSequence = formattedTime { day, hour, minute, second ->
    SpannableStringBuilder().apply {
        append(str)
        if (day > 0) {
            append(unitSpan(absoluteSize, "天", day))
        }

        if (day > 0 || hour > 0) {
            append(unitSpan(absoluteSize, "时", hour))
        }

        if (day > 0 || hour > 0 || minute > 0) {
            append(unitSpan(absoluteSize, "分", minute))
        }

        append(unitSpan(absoluteSize, "秒", second))
    }
}

fun Long.formattedHMS(): String = formattedTime { day, hour, minute, second ->
    String.format("%02d:%02d:%02d", day * 24 + hour, minute, second)
}

// 数字部分设置字号，末尾的单位字符保持原样
private fun unitSpan(size: Int, unit: String, value: Int): SpannableString =
    String.format("%02d$unit", value).let {
        SpannableString(it).apply {
            // Ends at length - 1 so the single-character unit keeps its normal size.
            setSpan(AbsoluteSizeSpan(size, true), 0, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
