package com.zaldadex.workout.dateutils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day, week and month boundaries (local time, months 1..12, weeks from the locale's first day) and
 * the date texts of the daily history screens.
 */
object DateUtils {
    private const val HOUR = 3600_000L
    private const val DAY = 24 * HOUR

    private fun cal(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    private fun Calendar.toDayStart(): Calendar = apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun format(pattern: String, time: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic fun getYear(time: Long): Int = cal(time).get(Calendar.YEAR)

    @JvmStatic fun getMonth(time: Long): Int = cal(time).get(Calendar.MONTH) + 1

    @JvmStatic fun getDayOfMonth(time: Long): Int = cal(time).get(Calendar.DAY_OF_MONTH)

    @JvmStatic fun getDay(time: Long): Int = getDayOfMonth(time)

    @JvmStatic fun getDayIndexOfMonth(time: Long): Int = getDayOfMonth(time)

    @JvmStatic fun startOfDay(time: Long): Long = cal(time).toDayStart().timeInMillis

    @JvmStatic fun getDayStartTime(time: Long): Long = startOfDay(time)

    @JvmStatic fun dayStartTime(time: Long): Long = startOfDay(time)

    @JvmStatic fun getPreviousDay(time: Long): Long = cal(time).toDayStart().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis

    @JvmStatic fun getNextDay(time: Long): Long = cal(time).toDayStart().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    @JvmStatic fun getMonthStart(time: Long): Long = cal(time).toDayStart().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    @JvmStatic fun getMonthStartTime(time: Long): Long = getMonthStart(time)

    /** The last millisecond of the month. */
    @JvmStatic fun getMonthEnd(time: Long): Long = cal(getMonthStart(time)).apply { add(Calendar.MONTH, 1) }.timeInMillis - 1

    @JvmStatic fun getWeekStart(time: Long): Long {
        val c = cal(time).toDayStart()
        while (c.get(Calendar.DAY_OF_WEEK) != c.firstDayOfWeek) c.add(Calendar.DAY_OF_MONTH, -1)
        return c.timeInMillis
    }

    @JvmStatic fun startOfWeek(time: Long): Long = getWeekStart(time)

    /** The last millisecond of the week. */
    @JvmStatic fun getWeekEnd(time: Long): Long = cal(getWeekStart(time)).apply { add(Calendar.DAY_OF_MONTH, 7) }.timeInMillis - 1

    /** The start of the "recent" window: one hour before [now]. */
    @JvmStatic fun recentStartTime(now: Long): Long = now - HOUR

    @JvmStatic fun hoursBefore(now: Long): Long = recentStartTime(now)

    /** One day before [time]. */
    @JvmStatic fun daysBefore(time: Long): Long = time - DAY

    /** The start of the [days]-th day back, counting [now]'s day as the first (2 = yesterday). */
    @JvmStatic fun daysAgoStartTime(now: Long, days: Int): Long =
        cal(now).toDayStart().apply { add(Calendar.DAY_OF_MONTH, -(days - 1)) }.timeInMillis

    @JvmStatic fun getHoursAgo(time: Long): Int = ((System.currentTimeMillis() - time) / HOUR).toInt()

    @JvmStatic fun hoursAgo(time: Long): Int = getHoursAgo(time)

    @JvmStatic fun formatDate(time: Long): String = format("MMM d, yyyy", time)

    @JvmStatic fun formatYearMonthDay(time: Long): String = format("yyyy-MM-dd", time)

    @JvmStatic fun formatMonth(time: Long): String = format("MMMM yyyy", time)

    @JvmStatic fun formatMonthTitle(time: Long): String = formatMonth(time)

    @JvmStatic fun formatDayTime(time: Long): String = format("EEE, MMM d", time)

    /** "Mar 2 - Mar 8" for the week that starts at [weekStart]. */
    @JvmStatic fun formatWeekRange(weekStart: Long): String =
        format("MMM d", weekStart) + " - " + format("MMM d", getWeekEnd(weekStart))

    /** m:ss, or h:mm:ss from one hour on. */
    @JvmStatic fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.ENGLISH, "%d:%02d", m, s)
    }
}

fun Long.formatMonth(): String = DateUtils.formatMonth(this)
