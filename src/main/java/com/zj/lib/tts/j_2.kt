package com.zj.lib.tts

import android.content.Context

/**
 * The TTS set-up singleton under its short name: d() is the instance, f(...) starts the engine,
 * w(...) releases it, a(...) says whether it is ready.
 */
class j_2 private constructor() {
    private var languageIndex = -1
    private var settingActivity: Class<*>? = null
    private var eventLogger: ((String, String) -> Unit)? = null

    /** Starts the engine for the app language [index]; [settings] is the TTS settings screen. */
    fun f(context: Context, index: Int, settings: Class<*>?, logger: ((String, String) -> Unit)?) {
        languageIndex = index
        settingActivity = settings
        eventLogger = logger
        TtsManager.getInstance(context).init()
    }

    /** Releases the engine (app exit, language change); the next use starts it again. */
    fun w(context: Context) {
        TtsManager.getInstance(context).release()
    }

    fun a(context: Context): Boolean = TtsManager.getInstance(context).isReady()

    companion object {
        private val instance = j_2()

        @JvmStatic
        fun d(): j_2 = instance
    }
}
