package com.cylalor.explore

import android.content.Context
import app.fitness.PrefUtil

/** The explore module's debug mode, kept in the app's preferences. */
object ExploreHelper {
    private const val KEY_DEBUG_MODE = "explore_debug_mode"

    @JvmStatic
    fun isDebugMode(context: Context): Boolean = PrefUtil.getBoolean(context, KEY_DEBUG_MODE, false)

    @JvmStatic
    fun setDebugMode(context: Context, debug: Boolean) = PrefUtil.putBoolean(context, KEY_DEBUG_MODE, debug)
}
