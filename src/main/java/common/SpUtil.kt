package common

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences. */
object SpUtil {
    private const val PREFS = "sp_util"
    private const val KEY_AGE = "user_age"
    private const val KEY_FIRST_LAUNCH = "first_launch"
    private const val DEFAULT_AGE = 18

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getAge(context: Context): Int = prefs(context).getInt(KEY_AGE, DEFAULT_AGE)

    /** True on the first start only: the flag is cleared the first time it is read. */
    @JvmStatic
    fun isFirstLaunch(context: Context): Boolean {
        val first = prefs(context).getBoolean(KEY_FIRST_LAUNCH, true)
        if (first) prefs(context).edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
        return first
    }
}
