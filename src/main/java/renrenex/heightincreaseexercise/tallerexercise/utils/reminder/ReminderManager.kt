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

    /** Records that today's workout has been started (the day it was started). */
    fun setWorkoutStarted(context: Context, started: Boolean) {
        PrefUtil.saveLong(context, "reminder_workout_started_day", if (started) app.locale.DateUtils.toStoredTime(System.currentTimeMillis()) else 0L)
    }

    companion object {
        private val instance = ReminderManager()

        @JvmStatic
        fun getInstance(): ReminderManager = instance
    }
}
