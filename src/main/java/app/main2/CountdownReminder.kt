/*
 * Extends BaseTipSpeaker with timing-driven speech for a running action. onTimerEvent handles
 * step-based counting, and onTimeUpdate handles second-based countdown. Both play the intro at
 * step 1, speak the tip around step 7, and send feedback states 0 to 3 to onTickFeedback.
 * tickCount is the state kept across onTick calls and is only incremented here. The speak override
 * swaps text for a cached coach tip variant when audio download is enabled.
 */
package app.main2

import app.workout.ItemCallback
import app.speech.SpeechEngine
import app.action2.ActionHandler
import app.action2.ActionUtils
import app.resource2.StringRes
import android.content.Context
import app.base.AppContext
import app.audiodownload.AudioDownloadState

/**
 * 倒计时提醒器
 */
open class CountdownReminder(listener: ItemCallback) : BaseTipSpeaker(listener) {
    /**
     * Counts one per four timer steps and is reported to the tick callback on every increment.
     */
    private var tickCount: Int = 0

    /**
     * An empty prefix, so speakTips goes straight to the duration.
     */
    override fun getSpeechPrefix(context: Context?): String {
        return ""
    }

    override fun onTimerEvent(
        context: Context?,
        duration: Int,
        displayPoint: Boolean,
        isSpeakStart: Boolean,
        isBgmOn: Boolean,
        tickCallback: ActionHandler.TickCallback?
    ) {
        if (duration == 1) {
            playIntro(context, isBgmOn)
        }
        // displayPoint selects full counting; otherwise only the step-7 tip can fire.
        if (displayPoint) {
            onTick(context, duration, isSpeakStart, isBgmOn, tickCallback)
        } else {
            handleSeventhTick(context, duration, isSpeakStart, isBgmOn)
        }
    }

    /**
     * time runs in seconds up to totalTime. Half-time fires at totalTime / 2 + 1 only for actions
     * of at least 30 seconds; for example, a 40-second action fires at second 21 with the ready
     * text and feedback state 3.
     */
    override fun onTimeUpdate(context: Context, time: Int, isSpeakStart: Boolean, isBgmOn: Boolean) {
        val totalTime: Int = itemCallback.getCurrentAction().time
        if (time == 1) {
            playIntro(context, isBgmOn)
        }
        if (time == totalTime / 2 + 1 && totalTime >= 30) {
            if (!SpeechEngine.isSilenced(context)) {
                isSpeaking = true
                val readyMsg = getReadyText(context)
                SpeechEngine.speakWithCallback(context, readyMsg, false) { s ->
                    onSpeechDone(context, s)
                }
            }
            onTickFeedback(context, 3)
        }
        if (totalTime >= 15 && time == 7 && isBgmOn) {
            speakTip(context, itemCallback.tipText, false, 0)
        }
        // The last three seconds count down aloud. With a total of 30, seconds 28, 29 and 30 speak
        // 3, 2 and 1, and send feedback 1, 1 and 2. Earlier seconds send 0, and seconds past the
        // total send nothing.
        if (time > totalTime - 3 && time <= totalTime) {
            if (!SpeechEngine.isSilenced(context)) {
                SpeechEngine.speak(context, "" + (totalTime - time + 1), false)
            }
            if (time == totalTime) {
                onTickFeedback(context, 2)
            } else {
                onTickFeedback(context, 1)
            }
        } else if (time <= totalTime) {
            onTickFeedback(context, 0)
        }
    }

    private fun speakTickCount(context: Context?, count: Int) {
        SpeechEngine.speak(context!!, "" + tickCount, true)
    }

    private fun playIntro(context: Context?, isBgmOn: Boolean) {
        speakTips(context, isBgmOn, false)
    }

    private fun onTick(
        context: Context?,
        duration: Int,
        isSpeakStart: Boolean,
        isBgmOn: Boolean,
        tickCallback: ActionHandler.TickCallback?
    ) {
        val totalDuration: Int = itemCallback.getCurrentAction().time
        // Steps 1, 5, 9 and so on count once each. Past totalDuration + 1 counting stops. While
        // isSpeaking, the spoken count and feedback are skipped, but the callback still fires.
        // With a total of 10, counts 7 to 9 give feedback 1, and count 10 gives 2.
        if (duration % 4 == 1) {
            tickCount++
            tickCallback?.onTick(tickCount)
            if (tickCount >= totalDuration + 1) {
                return
            }
            if (!isSpeaking) {
                if (tickCount == totalDuration) {
                    onTickFeedback(context, 2)
                } else if (tickCount >= totalDuration - 3) {
                    onTickFeedback(context, 1)
                } else {
                    onTickFeedback(context, 0)
                }
                if (!SpeechEngine.isSilenced(context!!)) {
                    speakTickCount(context, tickCount)
                }
            }
        }
        // The step-7 tip needs an action of at least 4 counts, isSpeakStart and background music
        // on.
        if (totalDuration >= 4 && duration == 7 && isSpeakStart && isBgmOn) {
            speakTip(context, itemCallback.tipText, false, 0)
        }
    }

    private fun handleSeventhTick(context: Context?, duration: Int, isSpeakStart: Boolean, isBgmOn: Boolean) {
        if (isSpeakStart && isBgmOn && duration == 7) {
            speakTip(context, itemCallback.tipText, true, 0)
        }
    }

    /**
     * No pre-action sequence is spoken, so the completion fires at once.
     */
    override fun playTtsSequence(context: Context?, duration: Int, completionCallback: ActionHandler.CompletionCallback?) {
        completionCallback?.onComplete()
    }

    /**
     * Only the finished half-time text clears isSpeaking here.
     */
    private fun onSpeechDone(context: Context, s: String?) {
        if (ActionUtils.matches(s, getReadyText(context))) {
            isSpeaking = false
        }
    }

    private fun getReadyText(context: Context): String {
        return context.getString(StringRes.halfTimeTip)
    }

    override fun speak(context: Context?, text: String?, isStart: Boolean, isBgmOn: Boolean, delay: Long) {
        var speakText: String? = text
        if (speakText == null) {
            return
        }
        // The picker returns the original text when no cached variant exists, so super.speak
        // always receives a value.
        if (AudioDownloadState.isEnabled()) {
            speakText = CoachTipPicker.pickCoachTip(AppContext.getContext(), speakText, itemCallback.getExerciseVo())
        }
        super.speak(context, speakText, isStart, isBgmOn, delay)
    }
}
