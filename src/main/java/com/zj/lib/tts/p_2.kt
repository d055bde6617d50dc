package com.zj.lib.tts

import android.app.Activity
import android.content.Context
import android.speech.tts.TextToSpeech

/** The app's speaker: starts the TTS engine, then calls [c]; [g0] speaks a text. */
class p_2 private constructor() {

    /** Called once the engine is ready (after [S]). */
    @JvmField
    var c: (() -> Unit)? = null

    private var tts: TextToSpeech? = null
    private var ready = false

    /** Starts the engine for [activity]'s app, or reports it ready if it runs already. */
    fun S(activity: Activity) {
        if (tts != null) {
            if (ready) c?.invoke()
            return
        }
        tts = TextToSpeech(activity.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) c?.invoke()
        }
    }

    /** Speaks [text] if the engine is ready. */
    fun g0(text: String) {
        if (!ready) return
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    private fun release() {
        tts?.shutdown()
        tts = null
        ready = false
    }

    companion object {
        private val instance = p_2()

        @JvmStatic
        fun D(context: Context?): p_2 = instance

        /** Stops the engine, so the next start uses the current language. */
        @JvmStatic
        fun w(context: Context) {
            instance.release()
        }
    }
}
