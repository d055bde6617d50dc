package renrenex.heightincreaseexercise.tallerexercise.utils.reminder

import android.content.Context
import app.fitness.PrefUtil

/** The daily workout reminder as the result page shows it. */
class ReminderManager private constructor() {
    /** The reminder time "HH:mm", or "" when no reminder is set. */
    fun getReminderText(context: Context?): String {
        if (context == null) return ""
        return PrefUtil.getString(context, "reminder_time_text", "")
    }

    companion object {
        private val instance = ReminderManager()

        @JvmStatic
        fun getInstance(): ReminderManager = instance
    }
}
