/*
 * Turns a scheduled reminder broadcast into at most one workout notification, or into a
 * reschedule. onReceive reads a JSON reminder from the intent and stops early in several cases:
 * notifications are disabled, the trigger time is not newer than the stored one, or it is late at
 * night. Otherwise it routes by alarm type to one of three handlers. The handlers read the day,
 * progress and completion state of WorkoutProgress and pick a NotificationContentFactory builder.
 * Each notify method logs an analytics event with the content id and the tag, then passes the
 * content to NotificationSender.
 */
package renrenex.heightincreaseexercise.tallerexercise.newreminder

import analytics.EventLogger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import app.AppLog

import java.util.Calendar

import logging.Logger

import model.ReminderData

import notification.NotificationContentFactory
import notification.NotificationSender
import notification.ReminderScheduler
import notification.WorkoutProgress

import prefs.Prefs

import app.resource2.StringDecoder as LocalStrings

class NotifyReminderReceiver : BroadcastReceiver() {

    /**
     * Checks run in a fixed order: null guards, tag choice, notification permission, empty type,
     * duplicate time, then the late-night limit and dispatch. An early return skips everything
     * after it.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        if (intent == null) {
            return
        }

        // The extra holds the reminder as JSON and is parsed before any check on its contents.
        val repeatLabel = intent?.getStringExtra(LocalStrings.decode("", ""))
        val repeatData = ReminderData().fromJson(repeatLabel)

        val action = repeatData.action()
        Logger.tag(LocalStrings.decode("", "")).log("onReceive: $action  ${repeatData.alarmType()}")
        // The tag depends only on whether the action equals one decoded string. It is forwarded to
        // every handler and ends up in both the event log and the shown notification.
        val tag = if (action == LocalStrings.decode("", "")) {
            LocalStrings.decode("", "")
        } else {
            LocalStrings.decode("", "")
        }
        try {

            // With notifications off, the receiver neither records the trigger time nor
            // reschedules.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return
            }

            //获取闹铃的类型
            val alarmType = repeatData.alarmType()

            //没有闹铃类型时重新安排提醒
            if (alarmType.isEmpty()) {
                // A reminder with no alarm type is treated as stale, so the schedule is rebuilt
                // instead of notifying.
                ReminderScheduler.reschedule(context)
                return
            }

            val todayTime = repeatData.triggerTime()
            val todayTimeBkp = WorkoutProgress.lastAlarmTime()
            //只处理晚于上次记录时间的闹铃
            if (todayTime > todayTimeBkp) {
                WorkoutProgress.setLastAlarmTime(todayTime)
            } else {
                return
            }

            //检查是否需要时间限制
            val reminderCount = Prefs.getInt(context, LocalStrings.decode("", ""), 0)
            // The time limit applies only when the stored reminder count is exactly 1 and the
            // alarm type is one of two decoded types. A count of 0 or 2 never checks it.
            val shouldCheckTime = (reminderCount == 1) &&
                    (alarmType == LocalStrings.decode("", "") || alarmType == LocalStrings.decode("", ""))

            Logger.tag(LocalStrings.decode("", "")).log("是否需要检查时间限制：" + shouldCheckTime)

            if (shouldCheckTime) {
                val currentTime = Calendar.getInstance()
                val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
                val currentMinute = currentTime.get(Calendar.MINUTE)

                if (isLateNight(currentHour, currentMinute)) {
                    Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
                    return
                }
            }

            //根据不同的闹铃类型进行处理
            when (alarmType) {
                LocalStrings.decode("", "") -> {
                    Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
                    handleReminderState(context, tag)
                    ReminderScheduler.reschedule(context)
                }
                LocalStrings.decode("", "") -> {
                    handleInProgress(context, tag)
                }
                LocalStrings.decode("", "") -> {
                    handleNotStarted(context, tag)
                }
            }


        } catch (e: Throwable) {
            // Every Throwable is logged and swallowed, so a failure in parsing or notifying does
            // not escape onReceive.
            Log.e(AppLog.tag(), LocalStrings.decode("", ""), e)
        }
    }

    /**
     * The result is true for any hour of 22 or later. For example, 22:00 and 23:59 give true,
     * while 21:59 and 00:30 give false.
     */
    private fun isLateNight(hour: Int, minute: Int): Boolean {
        return hour > 22 || (hour == 22 && minute >= 0)
    }

    private fun handleNotStarted(context: Context, tag: String) {
        Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
        val state = WorkoutProgress
        // "Not started" content is shown only while the day has not begun.
        if (state.isStarted()) {// 当天已开始，不弹窗
            Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
            return
        }
        val curDay = state.currentDay()
        notifyNotStarted(context, curDay, tag)
    }

    private fun handleInProgress(context: Context, tag: String) {
        Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
        val state = WorkoutProgress
        // A notification is shown only between start and completion. The notify time is recorded
        // before the notification is sent.
        if (state.isStarted() && !state.isCompleted()) {
            val percentage = state.progress()
            state.setLastNotifyTime(System.currentTimeMillis())
            notifyProgress(context, percentage, tag)
        } else {
            Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
        }
    }

    /**
     * Decision rules: completed with a count above 1 shows the completed notice, and in progress
     * with a count above 1 shows progress. Not started always shows the reminder. With a count of
     * 1 or less, a started day shows nothing, for example count 1, started, not completed.
     */
    private fun handleReminderState(context: Context, tag: String) {
        val reminderCount = Prefs.getInt(context, LocalStrings.decode("", ""), 0)
        Logger.tag(LocalStrings.decode("", "")).log("是否是多个reminder：" + (reminderCount > 1))

        val state = WorkoutProgress
        val started = state.isStarted()
        Logger.tag(LocalStrings.decode("", "")).log("当天是否开始锻炼: " + started)
        val completed = state.isCompleted()
        Logger.tag(LocalStrings.decode("", "")).log("当天是否完成锻炼: " + completed)
        // Outside the in-progress state the value is 0f, but only the progress branch reads it.
        val percentage = if (started && !completed) state.progress() else 0f
        Logger.tag(LocalStrings.decode("", "")).log("$percentage")
        when {
            completed && reminderCount > 1 -> notifyCompleted(context, tag)
            started && !completed && reminderCount > 1 -> notifyProgress(context, percentage, tag)
            !started -> {
                notifyReminder(context, tag)
                // The reminder is updated only for a single reminder on a day other than 0.
                if (reminderCount == 1 && state.currentDay() != 0) {
                    ReminderScheduler.updateReminder(context)
                }
            }
        }
    }


    private fun notifyReminder(context: Context, tag: String) {
        val state = WorkoutProgress
        val curDay = state.currentDay()
        val result =
            if (curDay >= 2) {
                Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
                NotificationContentFactory.dayReminder(context, curDay)
            } else {
                Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
                NotificationContentFactory.firstDayReminder(context)
            }
        EventLogger.log(
            LocalStrings.decode("", ""),
            arrayOf(LocalStrings.decode("", ""), result.id().toString(), tag)
        )

        // The day number travels with the content so the sender receives it alongside the
        // reminder.
        NotificationSender.show(context, result, curDay, source = LocalStrings.decode("", ""), tag = tag)
    }

    private fun notifyNotStarted(context: Context, todayDay: Int, tag: String) {
        // Same pattern as notifyReminder: build the content, log its id with the tag, then show it
        // with the day.
        val result = NotificationContentFactory.notStarted(context, todayDay)
        Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
        EventLogger.log(
            LocalStrings.decode("", ""),
            arrayOf(LocalStrings.decode("", ""), result.id().toString(), tag)
        )
        NotificationSender.show(context, result, todayDay, source = LocalStrings.decode("", ""), tag = tag)

    }

    private fun notifyProgress(context: Context, percentage: Float, tag: String) {
        val result = NotificationContentFactory.inProgress(context, percentage)
        Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
        EventLogger.log(
            LocalStrings.decode("", ""),
            arrayOf(LocalStrings.decode("", ""), result.id().toString(), tag)
        )
        // The sender receives the progress instead of a day number.
        NotificationSender.show(context, result, progress = percentage, source = LocalStrings.decode("", ""), tag = tag)
    }

    private fun notifyCompleted(context: Context, tag: String) {
        val result = NotificationContentFactory.completed(context)
        Logger.tag(LocalStrings.decode("", "")).log(LocalStrings.decode("", ""))
        EventLogger.log(
            LocalStrings.decode("", ""),
            arrayOf(LocalStrings.decode("", ""), result.id().toString(), tag)
        )
        // Neither a day nor a progress value is passed for completed content.
        NotificationSender.show(context, result, source = LocalStrings.decode("", ""), tag = tag)
    }

    companion object
}
