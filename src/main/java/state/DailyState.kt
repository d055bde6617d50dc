/*
 * Counts dialog shows per local calendar day in the daily_state file, one key per day.
 */
package state

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** How often the daily dialog was shown today. */
object DailyState {
    private const val FILE = "daily_state"

    /**
     * The key embeds today's yyyyMMdd date, so on a new day a fresh key is read and the count
     * restarts at 0; old keys stay.
     */
    private fun todayKey(): String = "shown_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @JvmStatic
    fun getShowCount(context: Context): Int =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(todayKey(), 0)

    @JvmStatic
    fun addShowCount(context: Context) {
        val sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        sp.edit().putInt(todayKey(), sp.getInt(todayKey(), 0) + 1).apply()
    }
}
