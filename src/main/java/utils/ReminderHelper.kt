package utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Sets up the workout reminders once notifications are allowed: [onScheduled] when they can be
 * shown, [onSkipped] when notifications are still off.
 */
object ReminderHelper {
    @JvmStatic
    fun scheduleReminders(context: Context, onScheduled: () -> Unit, onSkipped: () -> Unit) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            onScheduled()
        } else {
            onSkipped()
        }
    }
}
