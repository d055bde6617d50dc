/*
 * Gives Java callers static entry points to TtsManager. Every method except engine() gets the
 * manager with getInstance(context) and passes the same context into the call. engine() uses the
 * no-argument getInstance.
 */
package app.speech

import android.content.Context
import app.callback.SpeechResultCallback
import com.zj.lib.tts.TtsManager

/** The player's speech, on the app's TtsManager. */
object SpeechEngine {
    @JvmStatic
    fun engine(): TtsManager = TtsManager.getInstance()

    /** Whether the voice is switched off. */
    @JvmStatic
    fun isSilenced(context: Context): Boolean = TtsManager.getInstance(context).isMuted(context)

    /**
     * The flush flag is passed through unchanged.
     */
    @JvmStatic
    fun speak(context: Context, text: String?, flush: Boolean) =
        TtsManager.getInstance(context).speak(context, text, flush)

    @JvmStatic
    fun speakWithCallback(context: Context, text: String?, flush: Boolean, callback: SpeechResultCallback?) =
        TtsManager.getInstance(context).speakWithCallback(context, text, flush, callback)

    @JvmStatic
    fun stop(context: Context) = TtsManager.getInstance(context).stop(context)
}
