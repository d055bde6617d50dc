package reminderdata

/** Whether reminders are switched on. */
object ReminderState {
    fun setEnabled(enabled: Boolean) {
        ReminderConfig.instance.enabled = enabled
    }

    fun isEnabled(): Boolean = ReminderConfig.instance.enabled
}
