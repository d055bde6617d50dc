/*
 * Keeps one timestamp in its own SharedPreferences file, reached through the app-wide context so
 * callers need no Context of their own.
 */
package reminder

import android.content.Context
import common.AppContext

/** When the user last started a workout (0 if never). */
object AppPrefs {
    private const val PREFS_NAME = "app_prefs"
    private const val KEY_LAST_EXERCISE_START = "last_exercise_start_time"

    private fun prefs() = AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLastExerciseStartTime(): Long = prefs().getLong(KEY_LAST_EXERCISE_START, 0L)

    @JvmStatic
    fun setLastExerciseStartTime(time: Long) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        prefs().edit().putLong(KEY_LAST_EXERCISE_START, time).apply()
    }
}
