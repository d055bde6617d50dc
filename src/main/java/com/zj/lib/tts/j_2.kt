package com.zj.lib.tts

import android.content.Context

/** The TTS engine's voice data for the current language. */
class j_2 private constructor() {

    /** True once the voice data of the current language is loaded. */
    @Volatile
    var isLanguageLoaded = false

    /** Drops the loaded voice data, so the next speech loads it again for the current language. */
    fun w(context: Context) {
        isLanguageLoaded = false
    }

    companion object {
        private val instance = j_2()

        @JvmStatic
        fun d(): j_2 = instance
    }
}
