package androidx.utils.reminder2

import android.content.Context
import android.util.Log
import app.reminder.alarm.AlarmUtil
import reminderdata.ReminderConfig
import reminderdata.ReminderData
import reminderdata.ReminderRepository

/**
 * Keeps the stored reminder list and the system alarms in step: add, update, cancel and restore.
 */
object ReminderManager {
    private const val TAG = "ReminderManager"

    private val config: ReminderConfig
        get() = ReminderConfig.instance

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun reminders(): List<ReminderData> = ReminderRepository.parseList(config.loadReminders())

    private fun save(list: List<ReminderData>) {
        config.reminders = ReminderRepository.toJson(list)
    }

    /** Stores a new reminder under the next free id and sets its alarm; returns the id. */
    suspend fun addReminder(context: Context, data: ReminderData): Int {
        val list = reminders()
        val id = (list.maxOfOrNull { it.id } ?: 0) + 1
        val reminder = data.copy(id = id)
        save(list + reminder)
        AlarmUtil.scheduleReminder(context, reminder)
        log("add reminder $id at ${reminder.triggerTime()}")
        return id
    }

    /** Replaces the stored reminder of the same id and sets its alarm again. */
    suspend fun scheduleNext(context: Context, data: ReminderData) {
        save(reminders().filterNot { it.isSame(data) } + data)
        AlarmUtil.scheduleReminder(context, data)
    }

    /** After a reminder fired: a one-off reminder is marked finished. */
    fun updateReminder(context: Context, data: ReminderData) {
        if (data.isRepeating) return
        save(reminders().map { if (it.isSame(data)) it.copy(isFinished = true) else it })
    }

    suspend fun cancelReminder(context: Context, id: Int) {
        save(reminders().filterNot { it.id == id })
        AlarmUtil.cancelAlarm(context, id)
    }

    suspend fun cancelAlarm(context: Context) {
        reminders().forEach { AlarmUtil.cancelAlarm(context, it.id) }
    }

    fun clearReminders(context: Context) {
        save(emptyList())
    }

    suspend fun restore(context: Context) {
        AlarmUtil.restoreAlarm(context)
    }
}
