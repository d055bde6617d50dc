package com.cylalor.thirtydaylib.utils

import android.content.Context

/** How the player counts aloud: 0 the last seconds only, 2 every count. Kept in the "workout" preferences. */
object SpeakModeUtils {
    const val PREFS = "workout"
    const val KEY_SPEAK_MODE = "speak_mode"

    @JvmStatic
    fun getMode(context: Context?): Int =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getInt(KEY_SPEAK_MODE, 0) ?: 0

    @JvmStatic
    fun setMode(context: Context, mode: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_SPEAK_MODE, mode).apply()
    }
}
