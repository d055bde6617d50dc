package time

import java.util.Calendar

/** Whole calendar days between two times (0 on the same day), never negative. */
object DateHelper {
    @JvmStatic
    fun daysBetween(time1: Long, time2: Long): Int {
        fun dayStart(t: Long): Long = Calendar.getInstance().apply {
            timeInMillis = t
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return Math.round(Math.abs(dayStart(time1) - dayStart(time2)) / (24.0 * 60 * 60 * 1000)).toInt()
    }
}
