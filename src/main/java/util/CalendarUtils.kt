package util

import android.content.Context
import appprefs.AppPrefs
import java.util.Calendar

object CalendarUtils {
    private const val KEY_COVER_CLOSED = "plan_cover_closed"

    /** The day starts of the 7 days of the week holding [dayStart]; the week begins on [firstDayOfWeek] (Calendar.SUNDAY = 1). */
    @JvmStatic
    fun getWeekDays(dayStart: Long, firstDayOfWeek: Int): List<Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dayStart
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        calendar.add(Calendar.DAY_OF_YEAR, -back)
        val days = ArrayList<Long>(7)
        for (i in 0 until 7) {
            days.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return days
    }

    /** The Plan tab shows its cover until the user closes it. */
    @JvmStatic
    fun shouldShowCover(context: Context?): Boolean {
        if (context == null) return false
        AppPrefs.init(context)
        return AppPrefs.prefs()?.getBoolean(KEY_COVER_CLOSED, false) != true
    }
}
