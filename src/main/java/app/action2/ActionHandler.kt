package app.action2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.resource2.StringRes
import app.speech.SpeechEngine
import app.workout.ItemCallback

/**
 * What the player says and sounds while an action runs: its start, each second of a timed action
 * (the last three counted aloud), the ticks of a counted action, tips and the end.
 */
open class ActionHandler(listener: ItemCallback) {
    val itemCallback: ItemCallback = listener

    /** True while a cue of this handler is being said (counts wait for it). */
    var isSpeaking = false

    val handler = Handler(Looper.getMainLooper())

    interface TickCallback {
        fun onTick(count: Int)
    }

    interface CompletionCallback {
        fun onComplete()
    }

    open fun getSpeechPrefix(context: Context?): String = ""

    fun getUnitText(context: Context): String = context.getString(StringRes.secondsUnit)

    fun getEachSideText(context: Context): String = context.getString(StringRes.eachSide)

    /** The action's introduction (name, length, sides). */
    open fun speakTips(context: Context?, isSpeakStart: Boolean, isBgmOn: Boolean) {}

    open fun onStart(context: Context?) {}

    open fun onPause(context: Context, completed: Boolean) {}

    open fun onAnnounce(context: Context) {}

    open fun onBeginSpeak(context: Context, duration: Int, total: Int, showPoint: Boolean, isSpeakStart: Boolean, isBgmOn: Boolean) {
        onAnnounce(context)
    }

    open fun onPlayStart(context: Context, duration: Int, total: Int, showPoint: Boolean, isSpeakStart: Boolean, isBgmOn: Boolean) {}

    open fun onPlayEnd(context: Context, isBgmOn: Boolean) {}

    /** A tick of the player's clock for a counted action. */
    open fun onTimerEvent(context: Context?, duration: Int, displayPoint: Boolean, isSpeakStart: Boolean, isBgmOn: Boolean, tickCallback: TickCallback?) {}

    /** Second [time] of a timed action: the last three seconds are counted aloud. */
    open fun onTimeUpdate(context: Context, time: Int, isSpeakStart: Boolean, isBgmOn: Boolean) {
        val totalTime = itemCallback.getCurrentAction().time
        if (time > totalTime - 3 && time <= totalTime) {
            if (!SpeechEngine.isSilenced(context)) {
                SpeechEngine.speak(context, "" + (totalTime - time + 1), false)
            }
            onTickFeedback(context, if (time == totalTime) 2 else 1)
        } else if (time <= totalTime) {
            onTickFeedback(context, 0)
        }
    }

    /** A sound for a count: 0 a plain second, 1 the last seconds, 2 the end, 3 half time. */
    open fun onTickFeedback(context: Context?, state: Int) {}

    /** Says the action's cues before it starts, then [completionCallback]. */
    open fun playTtsSequence(context: Context?, state: Int, completionCallback: CompletionCallback?) {
        completionCallback?.onComplete()
    }

    /** Says [text] after [delay] ms unless the voice is off. */
    open fun speak(context: Context?, text: String?, isStart: Boolean, isBgmOn: Boolean, delay: Long) {
        if (context == null || text.isNullOrEmpty()) return
        handler.postDelayed({
            if (!SpeechEngine.isSilenced(context)) {
                isSpeaking = true
                SpeechEngine.speakWithCallback(context, text, isStart) { s ->
                    if (ActionUtils.matches(s, text)) isSpeaking = false
                }
            }
        }, delay)
    }

    fun speakTip(context: Context?, text: String?, isStart: Boolean, delay: Int) {
        speak(context, text, isStart, true, delay.toLong())
    }
}
