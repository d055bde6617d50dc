package com.zj.lib.tts

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech

/** The TTS voice's volume (kept in the "tts" preferences) and the engine that speaks with it. */
object TtsEngine {
    private const val KEY_VOLUME = "speech_volume"

    private fun prefs() = unnamed.AppContext.get().getSharedPreferences("tts", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSpeechVolume(): Float = prefs().getFloat(KEY_VOLUME, 1f)

    @JvmStatic
    fun setSpeechVolume(volume: Float) {
        prefs().edit().putFloat(KEY_VOLUME, volume.coerceIn(0f, 1f)).apply()
    }

    @JvmStatic
    fun getInstance(context: Context): TtsManager = TtsManager.getInstance(context)

    /** The speech parameters that carry the chosen volume. */
    @JvmStatic
    fun volumeParams(): Bundle = Bundle().apply { putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, getSpeechVolume()) }
}
