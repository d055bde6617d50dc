package config

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/** The cross-promotion config the update service last fetched, kept in the app's preferences. */
object AdKeyResolver {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("cross_promo", Context.MODE_PRIVATE)

    private fun put(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    private fun get(context: Context, key: String): String = prefs(context).getString(key, "").orEmpty()

    /** Notes when the last update check started. */
    @JvmStatic
    fun markUpdateCheck(context: Context) {
        prefs(context).edit().putLong("last_check", System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun getConfigVersion(context: Context): Int = prefs(context).getInt("version", 0)

    @JvmStatic
    fun setConfigVersion(context: Context, version: Int) {
        prefs(context).edit().putInt("version", version).apply()
    }

    @JvmStatic
    fun setUpdateInterval(context: Context, interval: Int) {
        prefs(context).edit().putInt("update_interval", interval).apply()
    }

    @JvmStatic
    fun setTextAd(context: Context, value: String) = put(context, "textad", value)

    @JvmStatic
    fun setUpdateInfo(context: Context, value: String) = put(context, "update", value)

    @JvmStatic
    fun getExitAd(context: Context): String = get(context, "exitad")

    @JvmStatic
    fun setExitAd(context: Context, value: String) = put(context, "exitad", value)

    @JvmStatic
    fun getSelfAds(context: Context): String = get(context, "self_ads")

    @JvmStatic
    fun setSelfAds(context: Context, value: String) = put(context, "self_ads", value)

    @JvmStatic
    fun getSelfSpread(context: Context): String = get(context, "self_spread")

    @JvmStatic
    fun setSelfSpread(context: Context, value: String) = put(context, "self_spread", value)

    @JvmStatic
    fun setExtendsData(context: Context, value: String) = put(context, "extends_data", value)

    /** Where the promotion images are kept. */
    @JvmStatic
    fun getResourceDir(context: Context): String {
        val dir = File(context.filesDir, "promo")
        dir.mkdirs()
        return dir.absolutePath
    }
}
