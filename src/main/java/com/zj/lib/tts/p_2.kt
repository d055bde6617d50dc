package com.zj.lib.tts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech

/**
 * The app's speaker and the TTS voice-data check of a screen: u(activity) asks the engine whether
 * its voice data is installed, t(...) takes the answer from onActivityResult, I(activity) starts
 * the engine; S(activity) starts it and calls [c] once it is ready, g0(text) speaks.
 */
class p_2 private constructor(context: Context) {
    private val appContext = context.applicationContext
    private var engine: TextToSpeech? = null
    private var ready = false
    var voiceDataMissing = false
        private set

    /** Called once the engine is ready (after [S]). */
    @JvmField
    var c: (() -> Unit)? = null

    fun u(activity: Activity) {
        val intent = Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, REQUEST_CHECK_DATA)
        }
    }

    fun t(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_DATA) {
            voiceDataMissing = resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS
        }
    }

    fun I(activity: Activity) {
        startEngine()
    }

    /** Starts the engine, or reports it ready if it runs already. */
    fun S(activity: Activity?) {
        if (engine != null) {
            if (ready) c?.invoke()
            return
        }
        startEngine()
    }

    /** Speaks [text] if the engine is ready. */
    fun g0(text: String) {
        if (!ready) return
        engine?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    private fun startEngine() {
        if (engine != null) return
        engine = TextToSpeech(appContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) c?.invoke()
        }
    }

    private fun release() {
        engine?.shutdown()
        engine = null
        ready = false
    }

    companion object {
        private const val REQUEST_CHECK_DATA = 1001
        private var instance: p_2? = null

        @JvmStatic
        fun D(context: Context?): p_2 {
            return instance ?: p_2(requireNotNull(context)).also { instance = it }
        }

        /** Stops the engine, so the next start uses the current language. */
        @JvmStatic
        fun w(context: Context) {
            instance?.release()
        }
    }
}
