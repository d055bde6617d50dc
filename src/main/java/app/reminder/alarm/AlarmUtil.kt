/*
 * Schedules, cancels and restores wake-up alarms for reminders through the system AlarmManager,
 * and each alarm fires a broadcast to AlarmReceiver tagged with the reminder's code as an intent
 * category. One cached AlarmManager is shared by the methods and fetched by init whenever it is
 * still null. scheduleReminder builds the PendingIntent and hands it to setAlarm, which picks
 * exact or inexact timing from hasExactPermission. cancelAlarm rebuilds a matching intent, and
 * restoreAlarm reschedules every unfinished stored reminder.
 */
package app.reminder.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.utils.reminder2.alarm.AlarmReceiver
import app.reminder.data.ReminderConfig
import app.reminder.data.ReminderData
import app.reminder.data.ReminderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlarmUtil {

    /**
     * 闹钟管理器
     */
    private var alarmManager: AlarmManager? = null

    /**
     * 初始化系统闹钟服务
     */
    suspend fun init(context: Context) {
        withContext(Dispatchers.Main) {
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        }
    }

    /**
     * 设置闹钟
     *
     * @param reminder 闹钟数据
     * @param pendingIntent 通过数据生成的pendingIntent
     */
    private suspend fun setAlarm(context: Context, reminder: ReminderData, pendingIntent: PendingIntent) {
        // Fetches the manager only when it is null; if the system returns null, the later ?. calls
        // silently do nothing.
        alarmManager ?: init(context)

        if (hasExactPermission(context)) {
            withContext(Dispatchers.Main) {
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    reminder.triggerTime(),
                    pendingIntent
                )
            }
        } else {
            // Without exact permission the system may defer delivery, but the alarm still wakes
            // the device on wall-clock time.
            withContext(Dispatchers.Main) {
                alarmManager?.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    reminder.triggerTime(),
                    pendingIntent
                )
            }
        }
    }

    /**
     * 取消闹钟
     *
     * @param reminderCode 闹钟的整型唯一识别码
     */
    suspend fun cancelAlarm(context: Context, reminderCode: Int) {
        alarmManager ?: init(context)

        val intent = Intent(context, AlarmReceiver::class.java)
        // The category takes part in intent matching, so with request code 0 shared by all alarms,
        // the code alone tells reminders apart and lets this intent match the scheduled one
        // despite the missing extras.
        intent.addCategory(reminderCode.toString())

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ) ?: return

        withContext(Dispatchers.Main) {
            alarmManager?.cancel(pendingIntent)
        }
    }

    /**
     * 判断是否有精确闹钟的权限(Android的安全需求)
     *
     * 当Build.SDK_INT小于31时，视为已有权限。反之由canScheduleExactAlarms决定。
     */
    suspend fun hasExactPermission(context: Context): Boolean {
        alarmManager ?: init(context)
        return withContext(Dispatchers.Default) {
            // For example, API 30 returns true without checking, while API 31 and above ask
            // canScheduleExactAlarms, giving false if the manager is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (alarmManager?.canScheduleExactAlarms() == true)
            } else {
                true
            }
        }
    }

    /**
     * 通过闹钟数据，自动生成定时提醒PendingIntent
     *
     * @param reminder 闹钟数据
     *
     * ## 注意
     *
     * 目前没有启用闹钟是否已经初始化的判断
     */
    suspend fun scheduleReminder(context: Context, reminder: ReminderData) {
        val intent = Intent(context, AlarmReceiver::class.java)
        // Reusing a code yields the same PendingIntent, so FLAG_UPDATE_CURRENT refreshes its
        // extras and the new alarm replaces the old one.
        intent.addCategory(reminder.code().toString())
        intent.putExtra("reminderData", reminder.payload())

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ) ?: return

        setAlarm(context, reminder, pendingIntent)
    }

    /**
     * 全量恢复闹钟
     */
    suspend fun restoreAlarm(context: Context) {
        alarmManager ?: init(context)
        withContext(Dispatchers.Default) {
            val ret = ReminderRepository.load(ReminderConfig.instance.allReminders())
            for (it in ret) {
                // Finished reminders are skipped, so only pending ones are put back.
                if (!it.isFinished()) {
                    scheduleReminder(context, it)
                }
            }
        }
    }
}
