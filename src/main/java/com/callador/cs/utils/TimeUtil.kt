/*
 * Converts between millisecond timestamps and Chinese-labelled strings: clock-style and worded
 * durations, weekday names, patterned dates, and a "yyyy.MM.dd 星期X HH:mm" description.
 * getTimeDescription builds that description, and getDescTime and getTimeDesc read it back by
 * dropping the middle weekday field. setDateHMS pins a date to a time of day, and
 * verifyStartEndDate uses it to compare against midnight. No method keeps state between calls.
 */
package com.callador.cs.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object TimeUtil {

    fun formatHMS(millis: Long): String? {
        // The value is rounded to the nearest whole second first, so 3,661,500 ms becomes 3662 s
        // and prints "01:01:02"; hours of 100 or more print in full.
        val totalSeconds = (millis / 1000.0f).roundToInt()
        val hour = totalSeconds / 3600
        val minute = (totalSeconds % 3600) / 60
        val second = totalSeconds % 60
        val h = if (hour < 10) "0$hour" else hour
        val m = if (minute < 10) "0$minute" else minute
        val s = if (second < 10) "0$second" else second
        return "$h:$m:$s"
    }

    fun getWeekDay(seconds: Long): String? {
        val date = Date(seconds)
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        var weekDay = ""
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, read in the device's default time
        // zone.
        val j = cal[Calendar.DAY_OF_WEEK]
        if (j == 1) {
            weekDay += "星期日"
        }
        if (j == 2) {
            weekDay += "星期一"
        }
        if (j == 3) {
            weekDay += "星期二"
        }
        if (j == 4) {
            weekDay += "星期三"
        }
        if (j == 5) {
            weekDay += "星期四"
        }
        if (j == 6) {
            weekDay += "星期五"
        }
        if (j == 7) {
            weekDay += "星期六"
        }
        return weekDay
    }

    fun getDateToString(milSecond: Long, pattern: String): String {
        val date = Date(milSecond)
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        return format.format(date)
    }

    //获取水印的时间
    @Throws(ParseException::class)
    fun getWaterMarkTime(newTime: String): Long {
        // 将日期的字符串转换为日期格式
        val form = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // The string must be eight digits in year, month, day order, and the result is midnight of
        // that day in the default time zone.
        return form.parse(newTime).time
    }

    /**
     * 根据时间戳返回描述，如 2022.08.05 星期五 20:20
     * */
    fun getTimeDescription(timeMillis: Long): String {
        val week = getWeekDay(timeMillis)
        //兼容传统写法 星期 写法
        val weekTraditional = week?.replace("周", "星期") ?: ""
        val date = TimeUtils.millis2String(timeMillis, "yyyy.MM.dd")
        val h_m = TimeUtils.millis2String(timeMillis, "HH:mm")
        return "$date $weekTraditional $h_m"
    }

    /**
     * 根据描述返回毫秒数
     * 2022.08.05 星期五 20:20
     * 2022.08.05 20:20
     * */
    fun getDescTime(time: String): Long {
        var des = time
        val split = time.split(" ")
        // A three-part description keeps parts one and three and drops the weekday, so both
        // documented forms parse with the single pattern below.
        if (split.size == 3) {
            des = "${split[0]} ${split[2]}"
        }
        val dataFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        val millis = dataFormat.parse(des)
        return if (millis == null) {
            LogUtil.e("解析时间失败 time:$time")
            -1L
        } else {
            millis.time
        }
    }

    /**
     * 兼容格式 2022.08.05 星期五 23:59
     * 2022.08.05 23:59
     * */
    fun getTimeDesc(time: String): String {
        // This strips the weekday the same way getDescTime does but returns the trimmed text
        // instead of parsing it; input without "星期" comes back unchanged.
        return if (time.contains("星期")) {
            val arrayTime = time.split(" ")
            return "${arrayTime[0]} ${arrayTime[2]}"
        } else {
            time
        }
    }

    fun setDateHMS(date: Date, h: Int, m: Int, s: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // 毫秒清零, so two times set on one day compare by h:m:s alone.
        cal.set(Calendar.HOUR_OF_DAY, h)
        cal.set(Calendar.MINUTE, m)
        cal.set(Calendar.SECOND, s)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    // 开始时间是否晚于结束日期当天的零点
    fun verifyStartEndDate(start: Long, end: Long): Boolean {
        // True only when start falls after 00:00:00.000 on end's calendar day, so a start exactly
        // at that midnight or on any earlier day gives false.
        return start > setDateHMS(Date(end), 0, 0, 0).time
    }

    //计算时长 时分秒
    fun convertSecondsToHMS(seconds: Int): String {
        val h = (seconds / 3600)
        val m = (seconds % 3600) / 60
        val s = (seconds % 3600) % 60

        val sb = StringBuilder()
        // Each part is printed with two digits and then loses its leading zero, so 3725 s gives
        // "1小时2分钟5秒"; zero parts are left out, and an all-zero input gives "0秒".
        val hour = if (h != 0) removeLeadingZero(String.format("%02d小时", h)) else ""
        val minute = if (m != 0) removeLeadingZero(String.format("%02d分钟", m)) else ""
        val second = if (s != 0) removeLeadingZero(String.format("%02d秒", s)) else ""
        sb.append(hour).append(minute).append(second)

        return if (sb.isEmpty()) "0秒" else sb.toString()
    }

    /**
     * Only one leading zero character is removed.
     */
    private fun removeLeadingZero(content: String): String {
        return if (content.startsWith("0")) {
            content.substring(1, content.length)
        } else {
            content
        }
    }
}
