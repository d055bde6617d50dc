package renrenex.heightincreaseexercise.tallerexercise.newreminder

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.resource2.StringDecoder as LocalStrings
import hd.O_2
import hd.e0_2
import hd.i_2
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
            i_2.d(O_2.b(), e0_2.b()) {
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
