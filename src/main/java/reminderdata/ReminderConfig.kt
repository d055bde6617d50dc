/*
 * Stores the reminder list as one JSON string and an on/off flag in the reminder_config
 * preferences file, behind a single shared instance that reads through the app-wide context.
 */
package reminderdata

import android.content.Context
import unnamed.AppContext

/** The reminder store: the list of reminders and the on/off switch, in the app's preferences. */
class ReminderConfig private constructor() {
    private val prefs
        get() = AppContext.get().getSharedPreferences("reminder_config", Context.MODE_PRIVATE)

    /**
     * With nothing stored, reads give "[]", an empty JSON array that parses to an empty list.
     */
    var reminders: String
        get() = prefs.getString("reminders", "[]") ?: "[]"
        set(value) {
            // commit writes synchronously, so the value is on disk when the setter returns.
            prefs.edit().putString("reminders", value).commit()
        }

    /**
     * Reminders count as on until the switch is first stored.
     */
    var enabled: Boolean
        get() = prefs.getBoolean("enabled", true)
        set(value) {
            prefs.edit().putBoolean("enabled", value).commit()
        }

    fun loadReminders(): String = reminders

    fun allReminders(): String = reminders

    companion object {
        @JvmStatic
        val instance = ReminderConfig()

        @JvmStatic
        val defaults: ReminderConfig
            get() = instance
    }
}
