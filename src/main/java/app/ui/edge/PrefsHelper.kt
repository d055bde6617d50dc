/*
 * Wraps the private "tips_settings" preferences file in typed getters and setters; each
 * getInstance call builds a new wrapper over the same file, opened through the application
 * context.
 */
package app.ui.edge

import android.content.Context
import android.content.SharedPreferences

/** The tips settings, kept in one preferences file. */
class PrefsHelper private constructor(private val prefs: SharedPreferences) {
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)
    /**
     * apply() writes to disk in the background; later reads already see the new value.
     */
    fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    /**
     * setString(key, null) removes the key, so this then returns def.
     */
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def
    fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun getBool(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
    fun setBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PrefsHelper =
            PrefsHelper(context.applicationContext.getSharedPreferences("tips_settings", Context.MODE_PRIVATE))
    }
}
