package com.zj.lib.tts

import android.content.Context

/**
 * The TTS set-up singleton: getInstance() is the instance, start(...) starts the engine,
 * release(...) releases it, isReady(...) says whether it is ready.
 */
class TtsSetup private constructor() {
    private var languageIndex = -1
    private var settingActivity: Class<*>? = null
    private var eventLogger: ((String, String) -> Unit)? = null

    /** Starts the engine for the app language [index]; [settings] is the TTS settings screen. */
    fun start(context: Context, index: Int, settings: Class<*>?, logger: ((String, String) -> Unit)?) {
        languageIndex = index
        settingActivity = settings
        eventLogger = logger
        TtsManager.getInstance(context).init()
    }

    /** Releases the engine (app exit, language change); the next use starts it again. */
    fun release(context: Context) {
        TtsManager.getInstance(context).release()
    }

    fun isReady(context: Context): Boolean = TtsManager.getInstance(context).isReady()

    companion object {
        private val instance = TtsSetup()

        @JvmStatic
        fun getInstance(): TtsSetup = instance
    }
}
