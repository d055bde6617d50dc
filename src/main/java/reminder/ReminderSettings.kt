/*
 * Persists reminder state as typed preferences in a KotStoreModel store named by kotprefName, with
 * each property reading and writing one keyed value with a default. isOpenedToday and isShownToday
 * compare a stored timestamp with the current calendar day.
 */
package reminder

import kotpref.datastore.KotStoreModel
import app.resource2.StringDecoder
import java.util.Calendar

object ReminderSettings : KotStoreModel() {
    override val kotprefName: String
        get() = StringDecoder.a("", "")

    var lastSeenMillis by longPref(StringDecoder.a("", ""), 0L)
    /**
     * Both type and id default to -1 when they have never been written.
     */
    var reminderType by intPref(StringDecoder.a("", ""), -1)
    var reminderId by intPref(StringDecoder.a("", ""), -1)
    var timesShown by intPref(StringDecoder.a("", ""), 0)
    var progress by floatPref(StringDecoder.a("", ""), 0f)
    var lastShownMillis by longPref(StringDecoder.a("", ""), 0L)
    var lastOpenMillis by longPref(StringDecoder.a("", ""), 0L)
    var snoozeUntilMillis by longPref(StringDecoder.a("", ""), 0L)

    val progressFraction: Float
        get() = progress

    val isOpenedToday: Boolean
        get() = isSameDay(lastOpenMillis)

    val isShownToday: Boolean
        get() = isSameDay(lastShownMillis)

    /**
     * A timestamp of zero or below means it was never recorded and counts as not today. Otherwise
     * the year and day of year are compared in the default time zone, so 23:59 and 00:01 on the
     * next day are different days.
     */
    private fun isSameDay(millis: Long): Boolean {
        if (millis <= 0L) return false
        val todayCalendar = Calendar.getInstance()
        val todayYear = todayCalendar.get(Calendar.YEAR)
        val todayDay = todayCalendar.get(Calendar.DAY_OF_YEAR)

        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        val year = cal.get(Calendar.YEAR)
        val day = cal.get(Calendar.DAY_OF_YEAR)

        return todayYear == year && todayDay == day
    }

}
