package tts

import android.content.Context
import app.callback.SpeechResultCallback
import motivation.MotivationVoiceEngine

/** The app's voice as the motivation voice screen uses it: one engine, TTS with the motivation voices. */
object TtsManager {
    val engine = MotivationVoiceEngine()

    fun speak(context: Context, text: String?, flush: Boolean, callback: SpeechResultCallback?, isMotivation: Boolean) =
        engine.speak(context, text, flush, callback, isMotivation)

    fun stop(context: Context) = engine.stop(context)
}
