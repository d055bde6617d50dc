package com.zj.lib.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * The TTS engine holder of the voice coach: [f] starts the engine, [w] shuts it down.
 */
class j_2 private constructor() {
    private var tts: TextToSpeech? = null
    private var ready = false
    private var settingsClass: Class<*>? = null

    /** Starts the engine for the app language; [onEvent] gets the engine's events for analytics. */
    fun f(
        context: Context,
        languageIndex: Int,
        settingsClass: Class<*>,
        onEvent: (String, String) -> Unit
    ) {
        this.settingsClass = settingsClass
        if (tts != null) return
        val app = context.applicationContext ?: context
        tts = TextToSpeech(app) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) tts?.language = Locale(language.LanguageCodes.getCode(languageIndex))
            onEvent("tts_init", if (ready) "success" else "fail")
        }
    }

    /** Shuts the engine down, e.g. before the language changes. */
    fun w(context: Context) {
        tts?.shutdown()
        tts = null
        ready = false
    }

    fun isReady(): Boolean = ready

    companion object {
        private val sharedInstance by lazy { j_2() }

        @JvmStatic
        fun d(): j_2 = sharedInstance
    }
}
