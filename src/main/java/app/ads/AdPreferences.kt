package app.ads

import android.content.Context
import android.content.SharedPreferences

/** Whether ads may be shown right now; a screen turns them off while it runs a job of its own. */
class AdPreferences private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var enabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLED, true)
        set(value) {
            prefs.edit().putBoolean(KEY_ENABLED, value).apply()
        }

    companion object {
        private const val PREFS_NAME = "ad_preferences"
        private const val KEY_ENABLED = "enabled"

        @Volatile
        private var instance: AdPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AdPreferences =
            instance ?: synchronized(this) {
                instance ?: AdPreferences(context).also { instance = it }
            }
    }
}
