package reminders

import android.content.Context
import androidx.utils.reminder2.ReminderManager

/** Sets the alarm of every stored, unfinished reminder again (e.g. once exact alarms are allowed). */
object ReminderScheduler {
    suspend fun rescheduleAll(context: Context) {
        ReminderManager.restore(context)
    }
}
