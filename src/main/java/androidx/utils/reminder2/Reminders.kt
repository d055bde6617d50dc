package androidx.utils.reminder2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import reminderdata.ReminderData

/**
 * The reminder library's entry points as the app calls them: [init] sets the receiver that gets
 * each fired reminder and restores the alarms, [addReminder] adds a reminder, [cancelReminder]
 * cancels one.
 */
object Reminders {
    suspend fun init(application: Application, receiverClass: Class<out BroadcastReceiver>) {
        ReminderReceiver.receiverClass = receiverClass
        ReminderManager.restore(application)
    }

    suspend fun addReminder(context: Context, data: ReminderData): Int = ReminderManager.addReminder(context, data)

    suspend fun cancelReminder(context: Context, data: ReminderData) = ReminderManager.cancelReminder(context, data.id)

    suspend fun cancelReminder(context: Context, id: Int) = ReminderManager.cancelReminder(context, id)
}
