package com.cylalor.thirtydaylib.utils

import android.content.Context

/** Counts the crashes that came from ad code, in the app's preferences. */
object AdCrashUtils {
    private const val KEY_COUNT = "ad_crash_count"

    @JvmStatic
    fun recordCrash(context: Context) {
        val prefs = context.getSharedPreferences("ad_crash", Context.MODE_PRIVATE)
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).commit()
    }

}
