package com.zj.lib.tts

import android.content.Context
import android.speech.tts.TextToSpeech

/** The app's text-to-speech engine holder (one per process). w(context) releases the engine. */
class j_2 private constructor() {
    private var engine: TextToSpeech? = null

    fun w(context: Context) {
        engine?.shutdown()
        engine = null
    }

    companion object {
        private val instance = j_2()

        @JvmStatic
        fun d(): j_2 = instance
    }
}
