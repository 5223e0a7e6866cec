/*
 * Extension functions on String that reformat time stamps, build relative-time labels in Chinese,
 * hash text, copy to the clipboard, read an aspect ratio from a file name and wrap HTML for a
 * WebView. The time helpers parse the receiver with a SimpleDateFormat in the default locale,
 * compare it with a Calendar set to now, and pick a label from a chain of elapsed-time thresholds.
 * elapsedTime, elapsedTimeFor2020 and elapsedPlayTime differ in those thresholds and in how they
 * show longer spans. makeSimpleSignature builds on md5, and getOptimalRatioFromUrl clamps the
 * result of getRatioFromUrl; no function keeps state between calls.
 */
package com.callador.cs.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads the receiver as yyyy-MM-dd HH:mm:ss and reprints it with pattern, reusing one formatter
 * through applyPattern; any exception, such as input in another layout, returns the receiver
 * unchanged. Example: 2021-03-05 14:07:09 with pattern HH:mm gives 14:07.
 */
fun String.transform(pattern: String): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val time = sdf.parse(this)
        sdf.applyPattern(pattern)
        sdf.format(time)
    } catch (exception: Exception) {
        this
    }
}

/**
 * Drops the seconds, so 2021-03-05 14:07:09 becomes 2021-03-05 14:07; unparseable input comes back
 * as is.
 */
fun String.shortenedTime(): String {
    return transform("yyyy-MM-dd HH:mm")
}

/**
 * 获取相对本地时间的友好时间描述
 *
 * @param pattern 时间格式
 */
fun String.elapsedTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    val utc = Calendar.getInstance()
    // parse throws when the receiver does not match pattern, and unlike transform there is no
    // catch, so the exception reaches the caller.
    utc.time = sdf.parse(this)
    val active = Calendar.getInstance() // 当前时间
    active.time = Date()
    return when {
        // The thresholds are tested in ascending order, so each later branch only sees spans at
        // least as long as the earlier limit; a future time gives a negative difference and also
        // lands here.
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 3 -> { // 时延在3分钟以内
            "刚刚"
        }
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 60 -> {
            // Under an hour but on a different day of month, which means midnight was crossed, so
            // the stored clock time is shown as yesterday.
            if (active[Calendar.DAY_OF_MONTH] == utc[Calendar.DAY_OF_MONTH]) {
                // The minute difference comes from the wall-clock fields, adding 60 when the hour
                // changed: 13:58:40 to 14:05:10 gives 5 + 60 - 58 = 7, then 6 because the current
                // second is below the stored one.
                val diffMinute = if (active[Calendar.HOUR_OF_DAY] - utc[Calendar.HOUR_OF_DAY] > 0) {
                    active[Calendar.MINUTE] + 60 - utc[Calendar.MINUTE]
                } else {
                    active[Calendar.MINUTE] - utc[Calendar.MINUTE]
                }
                String.format("%d分钟前", if (active[Calendar.SECOND] < utc[Calendar.SECOND]) diffMinute - 1 else diffMinute)
            } else {
                String.format("昨天 %02d:%02d", utc[Calendar.HOUR_OF_DAY], utc[Calendar.MINUTE])
            }
        }
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 60 * 24 -> {
            if (active[Calendar.DAY_OF_MONTH] == utc[Calendar.DAY_OF_MONTH]) {
                // On the same calendar day the hours come from the hour fields alone, so 09:50 to
                // 11:10 reads as 2 hours.
                String.format("%d小时前", active[Calendar.HOUR_OF_DAY] - utc[Calendar.HOUR_OF_DAY])
            } else {
                String.format("昨天 %02d:%02d", utc[Calendar.HOUR_OF_DAY], utc[Calendar.MINUTE])
            }

        }
        // Reached only for spans of a day or more. A day-of-year difference of exactly one shows
        // yesterday; across a year boundary that difference is not one, so such dates go on to the
        // full-date branch.
        active[Calendar.DAY_OF_YEAR] - utc[Calendar.DAY_OF_YEAR] == 1 -> String.format(
            "昨天 %02d:%02d",
            utc[Calendar.HOUR_OF_DAY],
            utc[Calendar.MINUTE]
        )
        // Same year shows month, day and time without the year; earlier years keep the full date.
        utc[Calendar.YEAR] == active[Calendar.YEAR] -> {
            sdf.applyPattern("MM-dd HH:mm")
            sdf.format(utc.time)
        }
        else -> {
            sdf.applyPattern("yyyy-MM-dd HH:mm")
            sdf.format(utc.time)
        }
    }
}

/**
 * 获取相对本地时间的友好时间描述
 *
 * @param pattern 时间格式
 */
fun String.elapsedTimeFor2020(pattern: String = "yyyy-M-dd HH:mm:ss"): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    val utc = Calendar.getInstance()
    utc.time = sdf.parse(this)
    val active = Calendar.getInstance() // 当前时间
    active.time = Date()
    return when {
        // Here "just now" means under one minute, and the minute label covers up to an hour with
        // no same-day check.
        active.timeInMillis - utc.timeInMillis < 1000 * 60 -> {
            "刚刚"
        }
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 60 -> {
            val diffMinute = if (active[Calendar.HOUR_OF_DAY] - utc[Calendar.HOUR_OF_DAY] > 0) {
                active[Calendar.MINUTE] + 60 - utc[Calendar.MINUTE]
            } else {
                active[Calendar.MINUTE] - utc[Calendar.MINUTE]
            }
            String.format("%d分钟前", if (active[Calendar.SECOND] < utc[Calendar.SECOND]) diffMinute - 1 else diffMinute)
        }
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 60 * 24 -> {
            // Crossing midnight adds 24 to the current hour so the difference stays positive:
            // 22:00 to 03:00 the next day gives 27 - 22 = 5 hours.
            val currentHour = if (active[Calendar.DAY_OF_MONTH] == utc[Calendar.DAY_OF_MONTH]) {
                active[Calendar.HOUR_OF_DAY]
            } else {
                active[Calendar.HOUR_OF_DAY] + 24
            }
            String.format("%d小时前", currentHour - utc[Calendar.HOUR_OF_DAY])
        }
        else -> {
            if (utc[Calendar.YEAR] == active[Calendar.YEAR]) {
                // Fewer than 30 days shows a day count; otherwise the month without padding and a
                // two-digit day.
                val distDay = active[Calendar.DAY_OF_YEAR] - utc[Calendar.DAY_OF_YEAR]
                if (distDay < 30) {
                    String.format(
                        "%d天前", distDay
                    )
                } else {
                    sdf.applyPattern("M-dd")
                    sdf.format(utc.time)
                }
            } else {
                // For an earlier year, 365 is added to today's day of year: day 360 last year to
                // day 5 now gives 5 + 365 - 360 = 10 days.
                val distDay = active[Calendar.DAY_OF_YEAR] + 365 - utc[Calendar.DAY_OF_YEAR]
                if (distDay < 30) {
                    String.format(
                        "%d天前", distDay
                    )
                } else {
                    sdf.applyPattern("yyyy-M-dd")
                    sdf.format(utc.time)
                }
            }
        }
    }
}

/**
 * 获取相对本地时间的友好时间描述
 *
 * @param pattern 时间格式
 */
fun String.elapsedPlayTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    val utc = Calendar.getInstance()
    utc.time = sdf.parse(this)
    val active = Calendar.getInstance() // 当前时间
    active.time = Date()

    return when {
        active.timeInMillis - utc.timeInMillis < 1000 * 60 -> {
            "刚刚"
        }
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 60 -> {
            val diffMinute = if (active[Calendar.HOUR_OF_DAY] - utc[Calendar.HOUR_OF_DAY] > 0) {
                active[Calendar.MINUTE] + 60 - utc[Calendar.MINUTE]
            } else {
                active[Calendar.MINUTE] - utc[Calendar.MINUTE]
            }
            String.format("%d分钟前", if (active[Calendar.SECOND] < utc[Calendar.SECOND]) diffMinute - 1 else diffMinute)
        }
        active.timeInMillis - utc.timeInMillis < 1000 * 60 * 60 * 24 -> {
            val currentHour = if (active[Calendar.DAY_OF_MONTH] == utc[Calendar.DAY_OF_MONTH]) {
                active[Calendar.HOUR_OF_DAY]
            } else {
                active[Calendar.HOUR_OF_DAY] + 24
            }
            String.format("%d小时前", currentHour - utc[Calendar.HOUR_OF_DAY])
        }
        else -> {
            // Spans of a day or more are counted in calendar days, months and years from the
            // separate fields; Calendar.MONTH is zero-based, but only differences of it are used.
            val ACTIVE_YEAR = active[Calendar.YEAR]
            val ACTIVE_MONTH = active[Calendar.MONTH]
            val ACTIVE_DAY_OF_MONTH = active[Calendar.DAY_OF_MONTH]
            val ACTIVE_HOUR_OF_DAY = active[Calendar.HOUR_OF_DAY]

            val UTC_YEAR = utc[Calendar.YEAR]
            val UTC_MONTH = utc[Calendar.MONTH]
            val UTC_DAY_OF_MONTH = utc[Calendar.DAY_OF_MONTH]
            val UTC_HOUR_OF_DAY = utc[Calendar.HOUR_OF_DAY]
            if (ACTIVE_YEAR == UTC_YEAR) {
                if (ACTIVE_MONTH == UTC_MONTH) { //同年同月
                    // In the same month the day difference drops by one when the current hour is
                    // earlier than the stored hour, so the 3rd at 20:00 to the 5th at 10:00 reads
                    // as 1 day.
                    if (ACTIVE_HOUR_OF_DAY >= UTC_HOUR_OF_DAY) {
                        String.format("%d天前", ACTIVE_DAY_OF_MONTH - UTC_DAY_OF_MONTH)
                    } else {
                        String.format("%d天前", ACTIVE_DAY_OF_MONTH - UTC_DAY_OF_MONTH - 1)
                    }
                } else {
                    // Past the stored day of month, the month difference is used as is; otherwise
                    // one month less, and a gap of one calendar month falls back to a day-of-year
                    // count. Example: Jan 20 to Mar 10 gives 2 - 1 = 1 month.
                    val distDay = if (ACTIVE_DAY_OF_MONTH > UTC_DAY_OF_MONTH) {
                        String.format("%d个月前", ACTIVE_MONTH - UTC_MONTH)
                    } else {
                        val distMonth = ACTIVE_MONTH - UTC_MONTH
                        if (distMonth == 1) { //相差一个月,那么就看相差多少天
                            String.format("%d天前", active[Calendar.DAY_OF_YEAR] - utc[Calendar.DAY_OF_YEAR])
                        } else {
                            String.format("%d个月前", distMonth - 1)
                        }
                    }

                    distDay
                }
            } else {
                //不是同一年
                var distMonth = 12 * (ACTIVE_YEAR - UTC_YEAR) + ACTIVE_MONTH - UTC_MONTH

                // Across years the month span is 12 per year plus the month difference, so Nov
                // 2022 to Feb 2023 gives 12 + 1 - 10 = 3.
                if (distMonth == 1) {
                    if (ACTIVE_DAY_OF_MONTH > UTC_DAY_OF_MONTH) {
                        String.format("%d个月前", distMonth)
                    } else {
                        //不足一个月,按天计算
                        val utcDay = Calendar.getInstance()
                        utcDay.set(UTC_YEAR, UTC_MONTH, 0)
                        val utcDayOfMonth = utcDay.get(Calendar.DAY_OF_MONTH)
                        String.format(
                            "%d天前",
                            utcDayOfMonth - UTC_DAY_OF_MONTH + ACTIVE_DAY_OF_MONTH - 1
                        )
                    }
                } else if (distMonth in 2..12) { //少于或者等于12个月
                    // In 2 to 12 months, not yet past the stored day of month counts one month
                    // less; being past it at 12 months shows one year.
                    if (ACTIVE_DAY_OF_MONTH <= UTC_DAY_OF_MONTH) {
                        String.format("%d个月前", distMonth - 1)
                    } else {
                        if (distMonth == 12) {//满12个月记为1年前
                            String.format("%d年前", 1)
                        } else {
                            String.format("%d个月前", distMonth)
                        }
                    }

                } else {
                    // Beyond 12 months, years are months divided by 12, one month less when the
                    // stored day has not come: Mar 15 2020 to Mar 10 2023 gives (36 - 1) / 12 = 2.
                    if (ACTIVE_DAY_OF_MONTH > UTC_DAY_OF_MONTH) {
                        String.format("%d年前", distMonth / 12)
                    } else {
                        String.format("%d年前", (distMonth - 1) / 12)
                    }
                }
            }
        }
    }
}

fun String.md5(): String {
    try {
        val builder = StringBuilder()
        // Hashes the receiver's UTF-8 bytes and writes each byte as two lowercase hex digits, 32
        // characters in all; %02x prints a negative Byte as its unsigned value.
        val instance = MessageDigest.getInstance("MD5")
        val digest = instance.digest(toByteArray())
        for (i in digest.indices) {
            builder.append(String.format("%02x", digest[i]))
        }
        return builder.toString()
    } catch (exception: NoSuchAlgorithmException) {
        exception.printStackTrace()
    }
    // Reached only when no MD5 provider exists, giving an empty string.
    return ""
}

/**
 * 复制内容到剪切板
 */
fun String.copyToClipboard(context: Context): Boolean {
    var flag = false
    // The as? cast yields null if the service is not a ClipboardManager, and then nothing is
    // copied and false is returned.
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    cmb?.let {
        // "paqu" is the clip's description label; the copied text is the receiver.
        it.setPrimaryClip(ClipData.newPlainText("paqu", this))
        flag = true
    }
    return flag
}

/**
 * 根据文件名计算图片的比例，文件名后缀示例：_2400x1676.jpg
 * @param defaultRatio 获取失败时的比率默认值
 */
fun String?.getRatioFromUrl(defaultRatio: Float = 1F): Float {
    if (this != null && length > 0) {
        if (contains("_")) {
            try {
                // Takes the text between the last underscore and the last dot and splits it on x:
                // photo_2400x1676.jpg gives 1676 / 2400 ≈ 0.698, height over width. A non-numeric
                // part becomes 1, and any count other than two parts returns defaultRatio.
                val list = substringBeforeLast(".").substringAfterLast("_").split("x").map { it.toFloatOrNull() ?: 1F }
                if (list.size == 2) {
                    return list[1] / list[0]
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
    return defaultRatio
}

/**
 * 根据文件名计算图片的比例，文件名后缀示例：_2400x1676.jpg
 * @param defaultRatio 获取失败时的默认比率默认值
 * @param minRatio 限定图片的最小比率
 * @param maxRatio 限定图片的最大比率
 */
fun String?.getOptimalRatioFromUrl(defaultRatio: Float = 1F, minRatio: Float = 2F / 3F, maxRatio: Float = 3F / 2F): Float {
    // Clamps to the range from minRatio to maxRatio: with the defaults, 0.5 becomes 2/3 and 2.0
    // becomes 1.5.
    return this.getRatioFromUrl(defaultRatio).coerceAtLeast(minRatio).coerceAtMost(maxRatio)
}

/**
 * 生成简单的签名
 */
fun String.makeSimpleSignature(): String {
    // Puts a fixed prefix before the receiver and returns the 32-character hex MD5 of the joined
    // text.
    return "YOUR_SIGNATURE_SALT${this}".md5()
}

/**
 *  传递给 webview 的HTML 字符串
 *
 */
fun String.toHtmlData(): String {
    // Wraps the receiver in a page with no top or side body margin, no paragraph top or bottom
    // margin, long words broken anywhere and images inside paragraphs held to the page width; the
    // receiver is inserted without escaping.
    return "<html><head><style> body{margin-left:0;margin-right:0;margin-top:0;} p{margin-top:0;margin-bottom:0;word-break:break-all;} p img{max-width: 100%; width:auto; height: auto;} </style></head><body>${this}</body></html>"
}
