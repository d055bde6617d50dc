/*
 * A BaseTtsHandler subclass that adds sound effects and a spoken pre-action summary. Feedback
 * states 1 to 3 play SOUND_ID_3, and onStart plays SOUND_ID_1, each only when TTS is available.
 * playTtsSequence speaks the name and time, plus the unit for timed actions, plus the half time
 * and each-side text for two-sided ones. One shared callback completes the sequence when the final
 * item is reported. If TTS is busy or unavailable, completion happens immediately instead.
 */
package app.main2

import app.workout.ItemCallback
import android.content.Context
import android.text.TextUtils
import com.zj.lib.tts.TtsManager
import app.callback.SpeechResultCallback
import app.fitness.SoundManager
import app.action2.ActionHandler
import app.action2.BaseTtsHandler

class TtsCountdownHandler(listener: ItemCallback) : BaseTtsHandler(listener) {

    override fun onTickFeedback(context: Context?, state: Int) {
        super.onTickFeedback(context, state)
        if (context == null) return
        // State 0 plays no sound; the parent's feedback always runs first.
        if (state == 1 || state == 2 || state == 3) {
            if (TtsManager.instance().isAvailable(context)) {
                val soundId = SoundManager.SOUND_ID_3
                SoundManager.getInstance(context).playSound(soundId)
            }
        }
    }

    override fun onStart(context: Context?) {
        super.onStart(context)
        if (context == null) return
        if (TtsManager.instance().isAvailable(context)) {
            val soundId = SoundManager.SOUND_ID_1
            SoundManager.getInstance(context).playSound(soundId)
        }
    }

    override fun playTtsSequence(
        context: Context?,
        state: Int,
        completionCallback: ActionHandler.CompletionCallback?
    ) {
        // Skipping the sequence still calls the completion, so the caller never waits on speech
        // that was not started.
        if (TtsManager.isPlaying(context) || !TtsManager.instance().isAvailable(context)) {
            completionCallback?.onComplete()
            return
        }

        // One callback instance serves several utterances, and onTtsResult decides which reported
        // text is the final one.
        val callback = SpeechResultCallback { s ->
            onTtsResult(context, completionCallback, s)
        }

        TtsManager.instance().speak(context, itemCallback.getActionInfo().name, false)
        // The time carries the callback because it is the last item for untimed one-sided actions.
        TtsManager.instance().speakWithCallback(context, "" + itemCallback.getCurrentAction().time, false, callback)

        if (itemCallback.isTimed()) {
            TtsManager.instance().speakWithCallback(
                context,
                getUnitText(context!!),
                false,
                callback
            )
        }

        if (itemCallback.getActionInfo().twoSides) {
            TtsManager.instance().speak(context, "" + (itemCallback.getCurrentAction().time / 2), false)
            TtsManager.instance().speakWithCallback(context, getEachSideText(context!!), false, callback)
        }
    }

    private fun onTtsResult(
        context: Context?,
        completionCallback: ActionHandler.CompletionCallback?,
        text: String?
    ) {
        if (text == null) return

        // The final text depends on the action. Two-sided actions end with the each-side text, and
        // timed one-sided actions end with the unit. Untimed one-sided actions end with the time
        // string; for example, a time of 20 completes when 20 is reported.
        if (itemCallback.getActionInfo().twoSides || (itemCallback.isTimed() && itemCallback.getActionInfo().twoSides)) {
            if (TextUtils.equals(text, getEachSideText(context!!))) {
                // Posting to the handler runs the completion outside the TTS callback.
                handler.post {
                    runCompletionForSpeak(
                        completionCallback
                    )
                }
                return
            }
        }

        if (itemCallback.isTimed() && !itemCallback.getActionInfo().twoSides) {
            if (TextUtils.equals(text, getUnitText(context!!))) {
                handler.post {
                    runCompletionForDuration(
                        completionCallback
                    )
                }
                return
            }
        }

        if (!itemCallback.isTimed() && !itemCallback.getActionInfo().twoSides) {
            if (TextUtils.equals(text, "" + itemCallback.getCurrentAction().time)) {
                handler.post {
                    runCompletionForTotal(
                        completionCallback
                    )
                }
            }
        }
    }

    private fun runCompletionForSpeak(completionCallback: ActionHandler.CompletionCallback?) {
        completionCallback?.onComplete()
    }

    private fun runCompletionForDuration(completionCallback: ActionHandler.CompletionCallback?) {
        completionCallback?.onComplete()
    }

    private fun runCompletionForTotal(completionCallback: ActionHandler.CompletionCallback?) {
        completionCallback?.onComplete()
    }

    /**
     * Pausing intentionally does nothing in this handler.
     */
    override fun onPause(context: Context, completed: Boolean) {}
}
