package renrenex.heightincreaseexercise.tallerexercise.activity

/**
 * The reminder-settings screen that notifications, the result page and the Settings tab open:
 * the first commit's [SettingReminder] (ReminderFragment in R.id.frame_content) under the name
 * its callers use. [isFromSettings] tells it whether the Settings tab opened it.
 */
class SettingReminderActivity : SettingReminder() {

    companion object {
        private var openedFromSettings = false

        @JvmStatic
        fun isFromSettings(): Boolean = openedFromSettings

        @JvmStatic
        fun setFromSettings(value: Boolean) {
            openedFromSettings = value
        }
    }
}
