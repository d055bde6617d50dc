package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The reminder-settings screen that notifications, the result page and the Settings tab open.
 * [isFromSettings] tells it whether the Settings tab opened it. Its content, ReminderFragment
 * (hosted by the older SettingReminder), is not in the tree yet, so it shows its title only.
 */
class SettingReminderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(renrenex.heightincreaseexercise.tallerexercise.R.string.reminder_settings)
    }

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
