package com.zj.lib.tts

import android.content.Context

/** Whether the user has chosen a TTS engine (set at start when one is stored). */
object TtsSettings {
    @Volatile
    private var engineConfigured = false

    @JvmStatic
    fun isEngineConfigured(): Boolean = engineConfigured

    @JvmStatic
    fun setEngineConfigured(configured: Boolean) {
        engineConfigured = configured
    }

    /** Whether the speech engine is up (the voice page's "TTS on"). */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = TtsManager.getInstance(context).isReady()

    /** The app's speech layer, which keeps the mute switch. */
    @JvmStatic
    fun getInstance(): TtsManager = TtsManager.getInstance()

    /** Whether the speech engine is ready to speak. */
    @JvmStatic
    fun isReady(context: Context): Boolean = isEnabled(context)

    /** Sets the "mute all" switch (kept by [TtsPrefs], the settings dialog's switch). */
    @JvmStatic
    fun setMuteAll(context: Context, muted: Boolean) = TtsPrefs.setMute(context, muted)
}
