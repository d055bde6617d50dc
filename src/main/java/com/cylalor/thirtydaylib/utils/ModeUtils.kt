package com.cylalor.thirtydaylib.utils

import android.content.Context

/** The rest page's name for the player's speak mode. */
object ModeUtils {
    @JvmStatic
    fun getMode(context: Context?): Int = SpeakModeUtils.getMode(context)
}
