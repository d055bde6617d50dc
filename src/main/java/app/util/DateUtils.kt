/*
 * Computes local-time day bounds with Calendar; every other function here reduces to startOfDay or
 * endOfDay.
 */
package app.util

import java.util.Calendar

/** Day bounds in local time. */
object DateUtils {
    @JvmStatic
    fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @JvmStatic
    fun endOfDay(time: Long): Long = startOfDay(time) + 24L * 60 * 60 * 1000 - 1

    @JvmStatic
    fun truncateToDay(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun rangeStart(time: Long): Long = startOfDay(time)

    @JvmStatic
    fun rangeEnd(time: Long): Long = endOfDay(time)
}
