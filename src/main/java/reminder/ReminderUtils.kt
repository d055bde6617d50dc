/*
 * Schedules, cancels and summarizes workout reminders from a single object. Saved workout entries
 * are read from user preferences as a JSON array and narrowed to checked, non-archived ones.
 * findNextTriggerTime picks the earliest upcoming time within seven days, and scheduleAlarmAt
 * cancels reminders of one filtered type before adding the new one. The incomplete-workout and
 * streak-interrupt paths keep their last reminder id in ReminderSettings so the old reminder is
 * cancelled before the next is added. Most Reminders calls run in GlobalScope or through
 * AsyncUtils, so the scheduling methods return before the reminder is stored.
 */
package reminder

import app.ads.ids.AdForceShowPolicy
import analytics.AnalyticsLogger
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.utils.reminder2.Reminders
import app.core.ReminderComparator
import dates.DateUtils
import renrenex.heightincreaseexercise.tallerexercise.utils.newreminder.NotifyReminderReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import app.fitness.UserPrefs
import reminderdata.ReminderConfig
import reminderdata.ReminderData
import reminderdata.ReminderRepository
import reminderdata.ReminderState
import app.resource2.StringDecoder
import app.ui2.AsyncUtils
import app.workout.WorkoutEntry
import java.util.Calendar
import java.util.Locale

/**
 * 运动提醒的排程、取消与摘要展示工具
 */
object ReminderUtils {
    /**
     * getReminderLabel compares against these values with equals, so if two constants decode to
     * the same string, the earlier when branch wins.
     */
    @JvmField
    val TYPE_NORMAL: String = StringDecoder.decode("", "")
    @JvmField
    val TYPE_INCOMPLETE_WORKOUT: String = StringDecoder.decode("", "")
    @JvmField
    val TYPE_STREAK_INTERRUPT: String = StringDecoder.decode("", "")

    /**
     * Reads every stored reminder with the config defaults and cancels those whose type equals the
     * decoded string; callers start it with GlobalScope.launch so they are not blocked.
     */
    private suspend fun cancelNormalReminders(context: Context) = withContext(Dispatchers.Default) {
        // 取出所有提醒记录，按类型过滤后逐条取消
        val allReminders = ReminderRepository.getAll(ReminderConfig.defaults.reminders)
        allReminders.filter { it.type == StringDecoder.decode("", "") }
            .forEach { Reminders.cancelReminder(context, it) }
    }

    /**
     * 根据当前时间和\`WorkoutEntry\`列表，计算下一次触发提醒的时刻。
     *
     * 从今天开始遍历未来7天，对每天适用的运动条目计算触发时刻，
     * 取第一个存在有效触发时刻的那天，返回其中最早的一个。
     *
     * 今天的条目只有在\`isMatchEveryminute\`为false且触发时刻晚于当前时间时才有效。
     */
    private fun findNextTriggerTime(startTime: Long, reminders: List<WorkoutEntry>, isMatchEveryminute: Boolean): Long? {
        val todayCal = Calendar.getInstance().apply { timeInMillis = startTime }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6 with
        // Sunday at 0, which is used as the index into workout.days.
        val currentWeekday = todayCal.get(Calendar.DAY_OF_WEEK) - 1

        // Each offset starts from a fresh Calendar at startTime, so added days never accumulate;
        // the first day with any valid trigger ends the whole search.
        repeat(7) { offset ->
            val checkCal = Calendar.getInstance().apply { timeInMillis = startTime }
            checkCal.add(Calendar.DAY_OF_MONTH, offset)
            checkCal.set(Calendar.SECOND, 0)
            checkCal.set(Calendar.MILLISECOND, 0)

            // Example: a Friday startTime gives currentWeekday 5; offset 3 gives (5 + 3) % 7 = 1,
            // Monday.
            val todayIndex = (currentWeekday + offset) % 7
            val triggerTimesToday = reminders.mapNotNull { workout ->
                if (!workout.days[todayIndex]) return@mapNotNull null
                // Only hour and minute are replaced; seconds and milliseconds were zeroed on
                // checkCal, so an entry at 07:30 yields exactly 07:30:00.000 on that day.
                val triggerCal = Calendar.getInstance().apply {
                    timeInMillis = checkCal.timeInMillis
                    set(Calendar.HOUR_OF_DAY, workout.hour)
                    set(Calendar.MINUTE, workout.minute)
                }
                // Example: at 08:00:30 an entry at 08:00 today gives 08:00:00 and is rejected;
                // with isMatchEveryminute true every offset-0 time is rejected, so the search
                // starts tomorrow.
                val triggerTime = triggerCal.timeInMillis
                // 今天的条目需isMatchEveryminute为false且晚于当前时间，其余条目不得早于当前时间
                if ((offset != 0 || !isMatchEveryminute && triggerTime > startTime) && triggerTime >= startTime) triggerTime
                else null
            }
            if (triggerTimesToday.isNotEmpty()) {
                // 同一天有多个时间的取最早的一个
                return triggerTimesToday.min()
            }
        }
        // Reached when no entry has a usable time in offsets 0 to 6; an entry enabled only on
        // today's weekday whose time has passed gives null, since offset 7 is never checked.
        return null
    }

    private fun parseReminders(json: String): List<WorkoutEntry> {
        val list = mutableListOf<WorkoutEntry>()
        // A failure stops the loop but keeps entries already added, so a bad element partway
        // through yields a partial list rather than an empty one.
        runCatching {
            val arr = JSONArray(json)
            for (i in 0 until arr.length()) {
                list.add(WorkoutEntry(arr.getJSONObject(i)))
            }
        }.onFailure {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), it)
        }
        return list
    }

    fun cancelAllNotifications(context: Context) {
        runCatching {
            // The cast and cancelAll sit inside runCatching, so a null or mismatched service is
            // logged instead of thrown.
            val manager = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
            manager.cancelAll()
        }.onFailure {
            Log.e(AsyncUtils.logTag, StringDecoder.decode("", ""), it)
        }
    }

    /**
     * 根据提醒类型字符串，返回对应的标签
     *
     * @param reminderType 提醒类型常量（来自\`ReminderUtils.TYPE_*\`）
     */
    fun getReminderLabel(reminderType: String): String = when (reminderType) {
        TYPE_INCOMPLETE_WORKOUT -> StringDecoder.decode("", "")
        TYPE_STREAK_INTERRUPT -> StringDecoder.decode("", "")
        else -> StringDecoder.decode("", "")
    }

    /**
     * 构建首页概览文案，展示已启用运动条目的时间摘要
     *
     * @return 格式化后的时间摘要字符串，不满足条件时返回空字符串
     */
    fun buildReminderSummary(context: Context): String {
        val reminderString = UserPrefs.getString2(context, StringDecoder.decode("", ""), "")!!
        // Parsing happens only when the stored string passes both checks; otherwise the method
        // returns an empty string. Only JSONException is caught, and it also ends in the empty
        // string.
        if (reminderString.contains(StringDecoder.decode("", "")) && reminderString != StringDecoder.decode("", "")) {
            try {
                val list = mutableListOf<WorkoutEntry>()
                val arr = JSONArray(reminderString)
                for (i in 0 until arr.length()) {
                    list.add(WorkoutEntry(arr.getJSONObject(i)))
                }
                // 排序后只展示前2个时间
                list.sortWith(ReminderComparator())
                val result = StringBuilder()
                var count = 0
                // Trace with sorted enabled times 07:00, 07:00, 09:00, 18:00: the first 07:00 is
                // appended (count 1); the duplicate is skipped because result already contains it;
                // 09:00 is appended after the separator (count 2); 18:00 only raises count to 3,
                // which appends the suffix and breaks.
                for (i in 0 until list.size) {
                    val entry = list[i]
                    if (!entry.checked || entry.archived) continue
                    val timeStr = String.format(Locale.ENGLISH, StringDecoder.decode("", ""), entry.hour, entry.minute)
                    if (!result.contains(timeStr)) {
                        if (count < 2) {
                            if (count == 1) result.append(StringDecoder.decode("", ""))
                            result.append(timeStr)
                        }
                        count++
                    }
                    if (count > 2) {
                        result.append(StringDecoder.decode("", ""))
                        break
                    }
                }
                return result.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * 初始化提醒组件：根据广告策略设置提醒开关，并以\`NotifyReminderReceiver\`初始化提醒管理器
     */
    fun initialize(application: Application) {
        // The enabled state and Reminders.init are set asynchronously after initialize returns;
        // reminders are turned off when the ad policy always forces ads.
        GlobalScope.launch {
            val isForceShowAd = AdForceShowPolicy.isForceShowAlways()
            val isReminderOpen = !isForceShowAd
            ReminderState.setEnabled(isReminderOpen)
            Reminders.init(application, NotifyReminderReceiver::class.java)
        }
    }

    /**
     * 安排"未完成当日运动"提醒
     *
     * 开关启用且距\`ReminderSettings.snoozeUntilMillis\`至少1天时，
     * 取消旧的同类提醒，并在当前时间+30分钟后安排一次新提醒。
     */
    fun scheduleIncompleteWorkoutAlarm(context: Context) {
        // Proceeds only when the stored flag is 1 and DateUtils.daysBetween reports at least one
        // day since ReminderSettings.snoozeUntilMillis.
        if (UserPrefs.getIntOrDefault(context, StringDecoder.decode("", ""), 0) != 1) return
        if (DateUtils.daysBetween(ReminderSettings.snoozeUntilMillis, System.currentTimeMillis()) < 1) return
        // 30 * 60 * 1000 = 1,800,000 ms; the time is captured before the async block, so a late
        // launch does not shift it.
        val triggerAt = System.currentTimeMillis() + 30L * 60 * 1000
        AsyncUtils.launchMainWithReceiver {
            // -1 means no stored id; the new id is written back after addReminder so the next call
            // can cancel this reminder.
            if (ReminderSettings.reminderId != -1) Reminders.cancelReminder(context, ReminderSettings.reminderId)
            val data = ReminderData(
                type = StringDecoder.decode("", ""),
                triggerAtMillis = triggerAt
            )
            AnalyticsLogger.event(StringDecoder.decode("", "")).send(StringDecoder.decode("", ""))
            val newId = Reminders.addReminder(context, data)
            ReminderSettings.reminderId = newId
        }
    }

    /**
     * 根据保存的运动计划排程下一次普通提醒；没有可用条目时取消已有的普通提醒
     */
    fun scheduleReminder(context: Context?, isMatchEveryminute: Boolean = false) {
        // A null context leaves existing reminders and the stored count untouched.
        if (context == null) return
        val exerciseJson = UserPrefs.getString2(context, StringDecoder.decode("", ""), "")!!
        if (!exerciseJson.contains(StringDecoder.decode("", ""))) {
            GlobalScope.launch { cancelNormalReminders(context) }
            return
        }
        // Only checked, non-archived entries count; when none remain, the stored count is set to 0
        // and normal reminders are cancelled.
        val reminders = parseReminders(exerciseJson).filter { it.checked && !it.archived }
        if (reminders.isEmpty()) {
            UserPrefs.saveIntNotify(context, StringDecoder.decode("", ""), 0)
            GlobalScope.launch { cancelNormalReminders(context) }
            return
        }
        // When no time is found, nothing is scheduled and existing normal reminders stay in place,
        // but the entry count is still saved.
        val nextTime = findNextTriggerTime(System.currentTimeMillis(), reminders, isMatchEveryminute)
        nextTime?.let {
            scheduleAlarmAt(context, it)
        }
        UserPrefs.saveIntNotify(context, StringDecoder.decode("", ""), reminders.size)
    }

    /**
     * 先取消已有的普通提醒，再在指定时间添加一条新的提醒
     *
     * @param time 触发的时间戳（毫秒）
     */
    private fun scheduleAlarmAt(
        context: Context,
        time: Long
    ) {
        // 距离当前不足1秒的时间不排程
        if (time - System.currentTimeMillis() <= 1000) return
        // Cancellation finishes before the add inside one coroutine, so the newly added reminder
        // is never among those cancelled.
        GlobalScope.launch {
            cancelNormalReminders(context)
            val data = ReminderData(
                type = StringDecoder.decode("", ""),
                triggerAtMillis = time
            )
            AnalyticsLogger.event(StringDecoder.decode("", "")).send("下一个设置通知时间：" + DateUtils.formatTime(time))
            Reminders.addReminder(context, data)
        }
    }

    /**
     * 以默认参数重新排程提醒
     */
    fun scheduleReminderNow(context: Context?) {
        scheduleReminder(context, false)
    }

    /**
     * 安排连续打卡中断提醒
     *
     * 取消旧的同类提醒，并在1小时后安排一次新提醒。
     */
    fun scheduleStreakInterrupt(context: Context) {
        // 60 * 60 * 1000 = 3,600,000 ms. Unlike the incomplete-workout path, no preference flag is
        // checked first.
        val triggerAt = System.currentTimeMillis() + 60L * 60 * 1000
        GlobalScope.launch {
            // ReminderSettings.reminderType serves as the stored id for this reminder, with -1
            // meaning none; the new id from addReminder replaces it.
            if (ReminderSettings.reminderType != -1) Reminders.cancelReminder(context, ReminderSettings.reminderType)
            val data = ReminderData(
                type = StringDecoder.decode("", ""),
                triggerAtMillis = triggerAt
            )
            AnalyticsLogger.event(StringDecoder.decode("", "")).send(StringDecoder.decode("", ""))
            val newId = Reminders.addReminder(context, data)
            ReminderSettings.reminderType = newId
        }
    }

    /**
     * 开关启用时，以\`isMatchEveryminute\` = true重新排程提醒
     */
    fun scheduleReminderIfEnabled(context: Context?, reverse: Boolean) {
        // Passing true makes every time for today ineligible in findNextTriggerTime, so the
        // scheduled reminder falls on a later day.
        if (UserPrefs.getIntOrDefault(context, StringDecoder.decode("", ""), 0) == 1) {
            scheduleReminder(context, true)
        }
    }
}
