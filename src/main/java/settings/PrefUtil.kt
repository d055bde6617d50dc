package settings

import android.content.Context
import android.content.SharedPreferences

/** The settings preference file, opened once with the application context. */
object PrefUtil {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences(context.packageName + "_settings", Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun prefs(): SharedPreferences? = prefs
}
