package reminder

import android.content.Context

/** Daily workout reminders. */
object ReminderHelper {
    private const val PREFS = "reminder_helper"
    private const val KEY_SCHEDULED = "scheduled_at"

    /** Records when the reminders were last (re)scheduled; the alarms belong to the reminder screen. */
    @JvmStatic
    fun scheduleReminders(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong(KEY_SCHEDULED, System.currentTimeMillis()).apply()
    }

    /** The analytics label of a reminder type. */
    @JvmStatic
    fun getEventTag(reminderType: String): String = reminderType.ifEmpty { "daily" }
}
