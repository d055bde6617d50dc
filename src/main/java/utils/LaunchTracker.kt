/*
 * Counts app starts in private SharedPreferences: track increments the stored count, and
 * getLaunchCount reads it, getting 0 before any track.
 */
package utils

import android.content.Context

/** Counts app starts. */
object LaunchTracker {
    private const val PREFS = "launch_tracker"
    private const val KEY_COUNT = "launch_count"

    @JvmStatic
    fun track(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Reads the old value and adds one, so the first start stores 1.
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply()
    }

    @JvmStatic
    fun getLaunchCount(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0)
}
