/*
 * Passes month-title formatting straight through to the shared DateUtils library.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils

import com.zaldadex.workout.dateutils.DateUtils

object DateFormatUtils {
    /** "March 2026": the month of [time]. */
    @JvmStatic
    fun formatMonthTitle(time: Long): String = DateUtils.formatMonthTitle(time)
}
