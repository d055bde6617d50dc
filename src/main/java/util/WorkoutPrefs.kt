/*
 * Keeps the three settings in the "workout_prefs" preferences, opened through common.AppContext on
 * every call. Setters write in the background with apply and store any value they are given, so
 * callers must keep values within the ranges above.
 */
package util

import android.content.Context
import android.content.SharedPreferences

/**
 * The workout player's settings: level (-10 easiest, -5, 0, 5, 10 hardest), speed (0 slow,
 * 1 normal, 2 fast) and weight/intensity (0..[MAX_WEIGHT]).
 */
object WorkoutPrefs {
    const val MAX_WEIGHT = 10
    private const val PREFS_NAME = "workout_prefs"
    private const val KEY_LEVEL = "level"
    private const val KEY_SPEED = "speed"
    private const val KEY_WEIGHT = "weight"

    private fun prefs(): SharedPreferences =
        common.AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLevel(): Int = prefs().getInt(KEY_LEVEL, 0)

    @JvmStatic
    fun setLevel(level: Int) {
        prefs().edit().putInt(KEY_LEVEL, level).apply()
    }

    /**
     * With nothing stored, speed reads as 1 (normal) and level reads as 0.
     */
    @JvmStatic
    fun getSpeed(): Int = prefs().getInt(KEY_SPEED, 1)

    @JvmStatic
    fun setSpeed(speed: Int) {
        prefs().edit().putInt(KEY_SPEED, speed).apply()
    }

    /**
     * The default weight is MAX_WEIGHT / 2, which is 5 while MAX_WEIGHT is 10. Changing MAX_WEIGHT
     * moves this default too.
     */
    @JvmStatic
    fun getWeight(): Int = prefs().getInt(KEY_WEIGHT, MAX_WEIGHT / 2)

    @JvmStatic
    fun setWeight(weight: Int) {
        prefs().edit().putInt(KEY_WEIGHT, weight).apply()
    }
}
