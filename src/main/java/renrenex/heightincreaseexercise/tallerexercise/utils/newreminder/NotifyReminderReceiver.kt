/*
 * Handles a reminder broadcast by parsing ReminderData from an intent string extra and deriving a
 * source label from its origin. It then stops at several gates: notifications disabled, an empty
 * type (which only reschedules), a trigger time not newer than the last one seen, and a late-hour
 * cutoff for single-reminder users. Surviving broadcasts are routed by type to one of three paths,
 * each deciding from ReminderSettings' daily flags whether to notify. When a path notifies, it
 * picks a ReminderText, sends a DataSyncer event carrying the text id and source, and then shows
 * the notification. ReminderSettings.lastSeenMillis is shared state that lets each trigger time
 * through at most once.
 */
package renrenex.heightincreaseexercise.tallerexercise.utils.newreminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.core.DataSyncer
import app.fitness.UserPrefs
import app.resource2.StringDecoder
import app.ui2.AsyncUtils
import payload.ReminderData
import logger.AnalyticsLogger
import reminder.ReminderNotifier
import reminder.ReminderSettings
import reminder.ReminderTexts
import reminder.ReminderUtils
import java.util.Calendar

class NotifyReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // 确保 context 和 intent 不为空
        if (context == null || intent == null) return
        // Parsing happens before the try block, so exceptions from reading or parsing the extra
        // are not handled by the catch below.
        val get: String? = intent.getStringExtra(StringDecoder.decode("", ""))
        val reminderData: ReminderData = ReminderData().parseFrom(get)
        val origin: String = reminderData.origin()
        val type_: String = reminderData.type()
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log("onReceive: $origin  $type_")
        // frameDataSource is one of two fixed labels chosen by origin, and it is passed as the
        // source to every sync and notification call.
        val frameDataSource: String = if (origin == StringDecoder.decode("", ""))
            StringDecoder.decode("", "")
        else
            StringDecoder.decode("", "")

        try {
            // 检查通知权限
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // Returning here skips rescheduling as well as notifying.
            if(!enabled) return
            val type = reminderData.type()
            // A broadcast with no type only reschedules and shows nothing.
            if (type.isEmpty()) {
                ReminderUtils.scheduleReminder(context)
                return
            }

            // 时间戳检查
            val trigger = reminderData.triggerTime()
            // Only strictly newer trigger times pass: with lastSeenMillis 1000, a trigger of 1000
            // or less returns. The value is stored before dispatching, so a later failure still
            // marks it as seen.
            if (trigger <= ReminderSettings.lastSeenMillis) {return}
            ReminderSettings.lastSeenMillis = trigger

            // 检查是否需要时间限制
            val isSingleReminder = UserPrefs.getIntOrDefault(context, StringDecoder.decode("", ""),0) == 1
            val isTargetType = type == StringDecoder.decode("", "") || type == StringDecoder.decode("", "")
            // The late-hour cutoff applies only to single-reminder users and only for the two
            // listed types.
            val needsTimeCheck = isSingleReminder && isTargetType
            AnalyticsLogger.forTag(StringDecoder.decode("", "")).log("是否需要检查时间限制：${needsTimeCheck}")
            if (needsTimeCheck) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // HOUR_OF_DAY is 0 to 23, so 22:00 through 23:59 is blocked, while 21:59 and times
                // after midnight pass.
                if (isLateHour(hour, minute)){
                    AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                    return
                }
            }
            // 根据类型调度不同的提醒逻辑
            when (type) {
                StringDecoder.decode("", "") -> notifyPending(context,frameDataSource)
                StringDecoder.decode("", "") -> handleOngoing(context,frameDataSource)
                // Rescheduling happens after dispatching, so it runs whichever notification
                // dispatchReminder picks, including none.
                StringDecoder.decode("", "") -> {
                    AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                    dispatchReminder(context,frameDataSource)
                    ReminderUtils.scheduleReminder(context)
                }
            }
        }catch (e: Throwable) {Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), e)}
    }

    private fun handleOngoing(context: Context, frameDataSource: String) {
        //再次检查一次
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        val reminderSettings = ReminderSettings
        // Notifies only when the day's reminder was shown but not opened; snoozeUntilMillis is set
        // to now before the notification is sent.
        if (reminderSettings.isShownToday && !reminderSettings.isOpenedToday) {
            val progressFraction = reminderSettings.progressFraction
            reminderSettings.snoozeUntilMillis = System.currentTimeMillis()
            notifyOngoing(context, progressFraction,frameDataSource)
        }else{
            AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        }
    }

    private fun dispatchReminder(context: Context,frameDataSource: String) {
        val reminderCount = UserPrefs.getIntOrDefault(context, StringDecoder.decode("", ""),0)
        val isMultiReminder = reminderCount > 1
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log("是否是多个reminder：${isMultiReminder}")
        val reminderSettings = ReminderSettings
        val shownToday = reminderSettings.isShownToday
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log("当天是否开始锻炼: $shownToday")
        val openedToday = reminderSettings.isOpenedToday
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log("当天是否完成锻炼: $openedToday")

        // Progress is used only for the shown-but-not-opened case; otherwise it is 0.
        val progressFraction =
            if (shownToday && !openedToday) reminderSettings.progressFraction else 0f
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log("$progressFraction")
        // Outcomes: opened and multi gives completed; shown, not opened and multi gives ongoing;
        // not shown gives default for any count. Shown or opened with a count of 1 or less sends
        // nothing.
        if (openedToday && isMultiReminder) {
            notifyCompleted(context,frameDataSource)
        } else if (shownToday && !openedToday && isMultiReminder) {
            notifyOngoing(context, progressFraction,frameDataSource)
        } else if (!shownToday) {
            notifyDefault(context,frameDataSource)
            // The streak interrupt is scheduled only when exactly one reminder is configured and
            // timesShown is nonzero.
            if (reminderCount == 1 && ReminderSettings.timesShown != 0) {
                ReminderUtils.scheduleStreakInterrupt(context)
            }
        }
    }

    private fun notifyPending(context: Context,frameDataSource: String) {
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        val settings = ReminderSettings
        // timesShown is passed as the day index for the streak text.
        if (!settings.isShownToday) {
            notifyForDay(context, settings.timesShown,frameDataSource)
        }else {
            AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        }
    }


    //判断时间是否在10点以后
    private fun isLateHour(hour: Int, minute: Int) = hour > 22 || (hour == 22 && minute >= 0)

    private fun notifyCompleted(context: Context,frameDataSource: String) {
        val reminderTexts = ReminderTexts
        val reminderText = reminderTexts.pickFallbackText(context)
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        DataSyncer.sync(StringDecoder.decode("", ""),
            arrayOf(StringDecoder.decode("", ""),reminderText.id.toString(),frameDataSource))
        ReminderNotifier.showReminderNotification(context, reminderText,
            reminderType = StringDecoder.decode("", ""), reminderSource = frameDataSource)
    }

    private fun notifyOngoing(context: Context, progressFraction: Float,frameDataSource: String) {
        val reminderTexts = ReminderTexts
        val reminderText = reminderTexts.pickByProgress(context, progressFraction)
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        DataSyncer.sync(StringDecoder.decode("", ""),
            arrayOf(StringDecoder.decode("", ""),reminderText.id.toString(),frameDataSource))
        ReminderNotifier.showReminderNotification(context, reminderText,
            progressFraction = progressFraction, reminderType = StringDecoder.decode("", ""), reminderSource = frameDataSource)
    }

    private fun notifyDefault(context: Context,frameDataSource: String) {
        val timesShown = ReminderSettings.timesShown
        // Counts of 2 or more pick text by day range using the count; 0 or 1 pick text by last
        // exercise. The count is also passed to the notification.
        val text = if (timesShown >= 2) {
            AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            ReminderTexts.pickDayRangeText(
                context,
                timesShown
            )
        } else {
            AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            ReminderTexts.pickByLastExercise(
                context
            )
        }
        // The sync event is sent before the notification is shown, with the picked text's id.
        DataSyncer.sync(StringDecoder.decode("", ""),arrayOf(StringDecoder.decode("", ""),text.id.toString(),frameDataSource))
        ReminderNotifier.showReminderNotification(context, text,timesShown,
            reminderType = StringDecoder.decode("", ""), reminderSource = frameDataSource)
    }

    private fun notifyForDay(context: Context, dayIndex: Int,frameDataSource: String) {
        // dayIndex comes from ReminderSettings.timesShown through notifyPending and is also passed
        // on to the notification.
        val text = ReminderTexts.pickStreakText(context, dayIndex)
        AnalyticsLogger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
        DataSyncer.sync(StringDecoder.decode("", ""),
            arrayOf(StringDecoder.decode("", ""),text.id.toString(),frameDataSource))
        ReminderNotifier.showReminderNotification(context, text,dayIndex,
            reminderType = StringDecoder.decode("", ""), reminderSource = frameDataSource)
    }


    companion object {

    }
}
