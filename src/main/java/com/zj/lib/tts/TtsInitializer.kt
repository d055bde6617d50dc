package com.zj.lib.tts

import android.content.Context

/** Binds the app's voice (TtsManager) to the application context at start; the engine starts on first use. */
object TtsInitializer {
    @JvmStatic
    fun init(context: Context) {
        TtsManager.getInstance(context.applicationContext ?: context)
    }
}
