/*
 * Speaks the finish tip when playback ends. isSpeaking stays set until the engine reports that
 * exact text finished, and the callback ignores any other text. onPlayStart simply forwards to
 * onBeginSpeak. A silenced engine skips speech entirely, and exceptions are only printed.
 */
package app.main2

import app.workout.ItemCallback
import app.action2.ActionUtils
import app.resource2.StringRes
import android.content.Context
import app.speech.SpeechEngine

class FinishTipSpeaker(listener: ItemCallback) : BaseTipSpeaker(listener) {

    override fun onPlayStart(context: Context, duration: Int, total: Int, showPoint: Boolean, isSpeakStart: Boolean, isBgmOn: Boolean) {
        onBeginSpeak(context, duration, total, showPoint, isSpeakStart, isBgmOn)
    }

    override fun onPlayEnd(context: Context, isBgmOn: Boolean) {
        try {
            if (!SpeechEngine.isSilenced(context)) {
                val ready = context.getString(StringRes.finishTip)
                isSpeaking = true
                SpeechEngine.speakWithCallback(context, ready, true) { s ->
                    if (ActionUtils.matches(ready, s)) {
                        isSpeaking = false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
