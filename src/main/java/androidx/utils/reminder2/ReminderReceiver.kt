/*
 * Processes a reminder alarm broadcast whose reminder arrives as JSON, doing the work on a
 * background coroutine. It checks that the reminder is still stored and unfinished and drops a
 * repeated arrival for the same id. A cancelled reminder clears everything and stops there.
 * Otherwise a repeating reminder gets its next alarm scheduled, and the reminder is then updated
 * and forwarded to receiverClass on the main thread. The companion flags are shared by all
 * receiver instances.
 */
package androidx.utils.reminder2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.SupervisorJob
import r2.ReminderConfig
import r2.ReminderData
import r2.ReminderRepository

class ReminderReceiver : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    companion object {
        // When null, the reminder is updated but never forwarded.
        var receiverClass: Class<out BroadcastReceiver>? = null
        private var handled = false
        private var lastId = -2
    }

    private fun checkFirstArrival(reminder: ReminderData): Boolean {
        // Every later exit path resets handled to false, so a second id 5 is rejected only while
        // the first id 5 is still being processed, and an id 6 is accepted and replaces lastId.
        if (handled && lastId == reminder.id) {
            return false
        }
        handled = true
        lastId = reminder.id
        return true
    }

    // 检查 sp是否有提醒数据，如果sp没有提醒，则不处理
    private fun hasPendingReminder(reminder: ReminderData): Boolean {
        return ReminderRepository.parseList(ReminderConfig.instance.loadReminders()).find {
            it.isSame(reminder) && !it.isFinished
        } != null
    }

    private suspend fun checkRepeat(
        context: Context,
        reminder: ReminderData,
        repeatReminder: ReminderData
    ): Boolean {
        if (reminder.isCancelled) {
            ReminderManager.cancelAlarm(context)
            ReminderManager.clearReminders(context)
        } else if (reminder.isRepeating) {
            ReminderManager.scheduleNext(context, repeatReminder)
        }
        // True only for cancelled reminders, which makes onReceive stop before updating or
        // forwarding.
        return reminder.isCancelled
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Keeps the broadcast (and the process) alive until the work below has finished.
        val pendingResult = goAsync()
        // invokeOnCompletion finishes pendingResult whether the coroutine returns early, completes
        // or throws.
        scope.launch {
            val repeatReminderStr = intent.getStringExtra("reminderData") ?: return@launch
            val reminder = ReminderData().fromJson(repeatReminderStr)
            val title = reminder.name

            ReminderManager.log("ReminderReceiver $title onReceive: $repeatReminderStr")
            
            if (!hasPendingReminder(reminder)) {
                ReminderManager.log("$title is not in sp")
                handled = false
                return@launch
            }

            // 拦截重复的广播
            if (!checkFirstArrival(reminder)) {
                ReminderManager.log("$title  not FirstArrivedSource")

                handled = false
                return@launch
            }

            // 下次通知时间
            val repeatReminder = reminder.copy(nextTime = System.currentTimeMillis() + reminder.interval)
            if (checkRepeat(context, reminder, repeatReminder)) {
                ReminderManager.log("$title  checkRepeat true")

                handled = false
                return@launch
            }

            ReminderManager.updateReminder(context, reminder)

            // sendBroadcast runs on the main thread, and handled is reset even if forwarding
            // threw.
            withContext(Dispatchers.Main) {
                try {
                    receiverClass?.let {
                        val reminderIntent = Intent(context, it)
                        reminderIntent.putExtra("reminderData", reminder.toJson())
                        context.sendBroadcast(reminderIntent)
                        ReminderManager.log("$title  sendBroadcast")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                handled = false
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }
}
