package com.zj.lib.tts

import android.content.Context

/** The sound switches: "mute all" (kept here) and the speech layer that keeps the voice switch. */
object TtsPrefs {
    private const val PREFS = "tts_prefs"
    private const val KEY_MUTE_ALL = "mute_all"

    @JvmStatic
    fun getInstance(): TtsManager = TtsManager.getInstance()

    @JvmStatic
    fun isMute(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_MUTE_ALL, false)

    @JvmStatic
    fun setMute(context: Context, mute: Boolean) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_MUTE_ALL, mute).apply()
}
