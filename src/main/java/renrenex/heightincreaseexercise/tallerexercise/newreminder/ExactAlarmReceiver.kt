/*
 * Reacts to one broadcast action by rescheduling all reminders through ReminderScheduler. A null
 * context or intent, any other action, an API level below 31, or exact alarms not being allowed
 * each end the call without work. Otherwise goAsync keeps the broadcast alive while the
 * rescheduling runs on the IO dispatcher, and the pending result is finished once it returns.
 */
package renrenex.heightincreaseexercise.tallerexercise.newreminder

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.resource2.StringDecoder as LocalStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import reminders.ReminderScheduler

class ExactAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return

        if (intent.action != LocalStrings.decode(
                "", ""
            )
        ) {
            return
        }

        if (Build.VERSION.SDK_INT >= 31) {
            val alarmManager =
                context.getSystemService(LocalStrings.decode("", "")) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) return

            val pendingResult = goAsync()
            GlobalScope.launch(Dispatchers.IO) {
                Log.d(
                    LocalStrings.decode(
                        "", ""
                    ), LocalStrings.decode("", "")
                )
                ReminderScheduler.rescheduleAll(context)
                pendingResult.finish()
            }
        }
    }
}
