/*
 * Keeps audio state in the private audio_sp SharedPreferences: base-zip completion flags per
 * version and gender, verification timestamps keyed by gender and code, and a play rate read once.
 * Writes use apply, so new values are visible in memory at once while the disk write happens in
 * the background.
 */
package app.archive

import android.content.Context
import android.content.SharedPreferences
import app.AppContext
import app.downloader.AppState

object AudioPrefs {
    /**
     * Set only in init from the app-wide context, so it stays fixed for the object's lifetime; 1.0
     * when nothing is stored.
     */
    val playRate: Float

    private val lastVerifyTimeKey = "last_audio_verify_time"

    fun getTimestamp(context: Context, gender: String, code: String): Long {
        // Gender man and code x read last_audio_verify_time_man_x; the result is 0 when nothing
        // was ever saved.
        return getPrefs(context).getLong(lastVerifyTimeKey + "_" + gender + "_" + code, 0)
    }

    /**
     * 检查基础zip是否已标记完成
     */
    fun isBaseZipOk(context: Context, isMan: Boolean): Boolean {
        // Woman keys carry an extra woman_ segment and man keys none; both include the version, so
        // after a version change the flag reads false until it is marked again.
        if (!isMan) {
            return getPrefs(context).getBoolean("audio_data_woman_" + AppState.version() + "_base_zip_ok", false)
        } else {
            return getPrefs(context).getBoolean("audio_data_" + AppState.version() + "_base_zip_ok", false)
        }
    }

    fun clearBaseZipOk(context: Context, isMan: Boolean) {
        if (!isMan) {
            getPrefs(context).edit().putBoolean("audio_data_woman_" + AppState.version() + "_base_zip_ok", false).apply()
        } else {
            getPrefs(context).edit().putBoolean("audio_data_" + AppState.version() + "_base_zip_ok", false).apply()
        }
    }

    fun markBaseZipOk(context: Context, isMan: Boolean) {
        if (!isMan) {
            getPrefs(context).edit().putBoolean("audio_data_woman_" + AppState.version() + "_base_zip_ok", true).apply()
        } else {
            getPrefs(context).edit().putBoolean("audio_data_" + AppState.version() + "_base_zip_ok", true).apply()
        }
    }

    fun saveTimestamp(context: Context, timeMillis: Long, gender: String, code: String) {
        getPrefs(context).edit().putLong(lastVerifyTimeKey + "_" + gender + "_" + code, timeMillis).apply()
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("audio_sp", Context.MODE_PRIVATE)
    }

    init {
        playRate = getPrefs(AppContext.get()).getFloat("audio_play_rate", 1.0f)
    }
}
