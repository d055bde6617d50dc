package com.zj.lib.tts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech

/**
 * The TTS voice-data check of a screen: u(activity) asks the engine whether its voice data is
 * installed, t(...) takes the answer from onActivityResult, I(activity) starts the engine.
 */
class p_2 private constructor(context: Context) {
    private val appContext = context.applicationContext
    private var engine: TextToSpeech? = null
    var voiceDataMissing = false
        private set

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
        if (engine == null) {
            engine = TextToSpeech(appContext) {}
        }
    }

    companion object {
        private const val REQUEST_CHECK_DATA = 1001
        private var instance: p_2? = null

        @JvmStatic
        fun D(context: Context): p_2 {
            return instance ?: p_2(context).also { instance = it }
        }
    }
}
