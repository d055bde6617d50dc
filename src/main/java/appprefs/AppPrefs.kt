package appprefs

import android.content.Context
import android.content.SharedPreferences

/** The app's own preference file, opened once with the application context. */
object AppPrefs {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences(context.packageName + "_app", Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun prefs(): SharedPreferences? = prefs
}
