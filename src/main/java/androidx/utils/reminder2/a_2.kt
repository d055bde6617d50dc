package androidx.utils.reminder2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import reminderdata.ReminderData

/**
 * The reminder library's entry points as the app calls them: [f] sets the receiver that gets each
 * fired reminder and restores the alarms, [l] adds a reminder, [d] and [c] cancel one.
 */
object a_2 {
    suspend fun f(application: Application, receiverClass: Class<out BroadcastReceiver>) {
        ReminderReceiver.receiverClass = receiverClass
        ReminderManager.restore(application)
    }

    suspend fun l(context: Context, data: ReminderData): Int = ReminderManager.addReminder(context, data)

    suspend fun d(context: Context, data: ReminderData) = ReminderManager.cancelReminder(context, data.id)

    suspend fun c(context: Context, id: Int) = ReminderManager.cancelReminder(context, id)
}
