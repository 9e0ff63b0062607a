package com.misanix.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date patterns, formatting and parsing, and relative time texts for lists.
 */
object DateUtils {
    const val dateYM = "yyyy-MM"
    const val dateYearMonth = "yyyy-MM-dd"
    const val dateHm = "HH:mm"
    const val dateYearMsh3 = "yyyy.MM.dd"

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    fun getDateYM(): String = dateYM

    fun getDateYearMonth(): String = dateYearMonth

    fun getCurTimeString(pattern: String): String = millisecondsString(System.currentTimeMillis(), pattern)

    fun millisecondsString(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun millisecondsString(date: Date, pattern: String): String = millisecondsString(date.time, pattern)

    fun milliseconds2String(millis: Long, pattern: String): String = millisecondsString(millis, pattern)

    /** Parses a yyyy-MM-dd text; an unreadable text gives the current time. */
    fun string2Date(s: String): Date = try {
        SimpleDateFormat(dateYearMonth, Locale.getDefault()).parse(s) ?: Date()
    } catch (e: ParseException) {
        Date()
    }

    /** Milliseconds of [date] read with [format]; -1 when it cannot be read. */
    fun string2Milliseconds(date: String, format: SimpleDateFormat): Long = try {
        format.parse(date)?.time ?: -1L
    } catch (e: ParseException) {
        -1L
    }

    /** One part of a time given in seconds, by a String.format pattern such as %tY, %tm or %td. */
    fun getMsgTimeSplit(fmt: String, seconds: Long): Int = String.format(Locale.US, fmt, Date(seconds * 1000)).toInt()

    /** True when the time in milliseconds falls on today's date. */
    fun isSameDateTime(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** True when at least [hours] hours have passed since [seconds]. */
    fun isTimeOutDay(seconds: Int, hours: Int): Boolean =
        System.currentTimeMillis() - seconds * 1000L >= hours * HOUR

    /** "刚刚", "n分钟前", "n小时前", "n天前", then the date. */
    fun getTimeFormatText(millis: Long): String {
        val diff = System.currentTimeMillis() - millis
        return when {
            diff < MINUTE -> "刚刚"
            diff < HOUR -> "${diff / MINUTE}分钟前"
            diff < DAY -> "${diff / HOUR}小时前"
            diff < 30 * DAY -> "${diff / DAY}天前"
            else -> millisecondsString(millis, dateYearMonth)
        }
    }

    /** Like [getTimeFormatText] within a day, then "昨天 HH:mm", "MM-dd" this year, else the full date. */
    fun getTimeFormatText2(millis: Long): String {
        val diff = System.currentTimeMillis() - millis
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            diff < DAY && isSameDateTime(millis) -> getTimeFormatText(millis)
            then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR) ->
                "昨天 " + millisecondsString(millis, dateHm)
            then.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> millisecondsString(millis, "MM-dd")
            else -> millisecondsString(millis, dateYearMonth)
        }
    }
}
