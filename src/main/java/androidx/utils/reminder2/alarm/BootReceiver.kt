package androidx.utils.reminder2.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder.alarm.AlarmUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Alarms do not survive a reboot or an app update: sets the alarm of every stored, unfinished
 * reminder again (AlarmUtil.restoreAlarm).
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != Intent.ACTION_BOOT_COMPLETED && action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        val pendingResult = goAsync()
        GlobalScope.launch(Dispatchers.Default) {
            try {
                AlarmUtil.restoreAlarm(context.applicationContext)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
