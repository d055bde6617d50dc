package store

import appprefs.AppPrefs

/** When the app was first used, kept in [AppPrefs] (0 until set). */
object TrackerPrefs {
    private const val KEY_FIRST_USE_TIME = "first_use_time"

    fun getFirstUseTime(): Long = AppPrefs.prefs()?.getLong(KEY_FIRST_USE_TIME, 0L) ?: 0L

    fun setFirstUseTime(time: Long) {
        AppPrefs.prefs()?.edit()?.putLong(KEY_FIRST_USE_TIME, time)?.apply()
    }
}
