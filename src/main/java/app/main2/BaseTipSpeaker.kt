/*
 * Announces the current action through SpeechEngine in a fixed order: the speech prefix, then the
 * duration, then the action name, and for two-sided actions half the time followed by the
 * each-side text. The name and each-side utterances carry callbacks into onSpeechResult. That
 * method clears isSpeaking once the final utterance is reported finished. With background music on
 * and isSpeakStart set, it also chains the coach tip. isSpeaking is the state shared with the
 * subclasses and is set before anything is queued. A silenced engine or a null context skips
 * everything, and exceptions are only printed.
 */
package app.main2

import app.workout.ItemCallback
import app.action2.ActionHandler
import app.action2.ActionUtils
import app.resource2.StringDecoder
import app.resource2.StringRes
import android.content.Context
import android.util.Log
import app.coach.CoachTip
import app.speech.SpeechEngine
import app.debug.DebugConfig

open class BaseTipSpeaker(listener: ItemCallback) : ActionHandler(listener) {

    override fun speakTips(context: Context?, isSpeakStart: Boolean, isBgmOn: Boolean) {
        if (context != null) {
            try {
                if (!SpeechEngine.isSilenced(context)) {
                    // Set before the first utterance so the flag reports speech in progress until
                    // onSpeechResult sees the last utterance of this announcement finish.
                    isSpeaking = true
                    val s = getSpeechPrefix(context)
                    SpeechEngine.speak(context, s, false)
                    if (itemCallback.isTimed()) {
                        val engine = SpeechEngine.engine()
                        // While the engine is busy, the time is spoken as a bare number plus the
                        // unit text. Otherwise formatDuration builds a phrase, and each
                        // space-separated word becomes its own utterance. For example, 90 becomes
                        // the number 90 followed by the seconds unit.
                        if (engine.isBusy) {
                            SpeechEngine.speak(context, "" + itemCallback.getCurrentAction()
                                    .time, false)
                            val time = getUnitText(context)
                            SpeechEngine.speak(context, time, false)
                        } else {
                            val durationStr = formatDuration(context, itemCallback.getCurrentAction().time.toLong())
                            val strList: List<String> =
                                durationStr.split(*arrayOf(" "))

                            if (DebugConfig.isDebug()) {
                                Log.e(StringDecoder.decode("", ""), durationStr)
                            }

                            for (str in strList) {
                                SpeechEngine.speak(context, str, false)
                            }
                        }
                    }

                    // Only the name and each-side utterances get a callback, because one of them
                    // is the last item of the announcement.
                    val text = itemCallback.getActionInfo().name
                    SpeechEngine.speakWithCallback(context, text, false
                    ) { s3 -> onSpeechResult(isBgmOn, this@BaseTipSpeaker, context, isSpeakStart, s3) }
                    // The half time uses integer division, so a time of 31 is spoken as 15 before
                    // the each-side text.
                    if (itemCallback.getActionInfo().twoSides) {
                        SpeechEngine.speak(context, "" + itemCallback.getCurrentAction()
                                .time / 2, false)
                        val description = getEachSideText(context)
                        SpeechEngine.speakWithCallback(
                            context,
                            description,
                            false
                        ) { s2 ->
                            onSpeechResult(
                                isBgmOn,
                                this@BaseTipSpeaker,
                                context,
                                isSpeakStart,
                                s2
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Up to 100 seconds the value stays in seconds. From 101 up to 3599 it becomes whole minutes
     * plus leftover seconds. For example, 150 gives 2, the plural minutes unit and then 30 extra
     * seconds. 120 gives only 2 minutes, and 101 gives 1 with the singular unit and then 41
     * seconds.
     */
    private fun formatDuration(context: Context?, i: Long): String {
        if (context == null) {
            return ""
        }

        val sb = StringBuilder()
        if (i <= 100) {
            sb.append(i).append(" ").append(context.getString(StringRes.secondsUnit))
            return sb.toString()
        }

        if (i < 3600) {
            val i2: Long = i / 60
            sb.append(i2)
            sb.append(" ")
            if (i2 > 1) {
                sb.append(context.getString(StringRes.minutesUnit))
            } else {
                sb.append(context.getString(StringRes.minuteUnit))
            }


            val i3: Long = i % 60
            if (i3 > 0) {
                sb.append(" ").append(i3).append(" ")
                    .append(context.getString(StringRes.extraSecondsUnit))
            }


            return sb.toString()
        }

        return sb.toString()
    }

    /**
     * s is the text the engine reports as finished, and a null value is ignored. The three checks
     * below are independent, so a single report can pass more than one of them.
     */
    private fun onSpeechResult(
        isBgmOn: Boolean,
        baseTipSpeaker: BaseTipSpeaker,
        context: Context,
        isSpeakStart: Boolean,
        s: String?,
    ) {
        var s: String? = s
        if (s == null) {
            return
        }

        // With background music on, the last utterance is the name for one-sided actions and the
        // each-side text for two-sided ones. When it finishes and isSpeakStart is set, the coach
        // tip is spoken after a delay of 1000. This happens only if the coach tip list is non-null
        // and non-empty.
        if (isBgmOn) {
            if ((!itemCallback.getActionInfo().twoSides && ActionUtils.matches(
                    s,
                    itemCallback.getActionInfo().name
                ))
                || (itemCallback.getActionInfo().twoSides && ActionUtils.matches(
                    s,
                    getEachSideText(context)
                ))
            ) {
                baseTipSpeaker.isSpeaking = false
                if (!isSpeakStart) {
                    return
                }

                val list: List<CoachTip>? = itemCallback.coachTips
                if (list != null && list.size > 0) {
                    speakTip(
                        context,
                        baseTipSpeaker.itemCallback.coachTipText, false, 1000
                    )
                }
            }
        }
        // The same last-utterance match clears isSpeaking even when background music is off.
        if (itemCallback.getActionInfo().twoSides) {
            if (ActionUtils.matches(
                    s,
                    getEachSideText(context)
                )
            ) {
                baseTipSpeaker.isSpeaking = false
            }

        } else {
            if (ActionUtils.matches(
                    s,
                    itemCallback.getActionInfo().name
                )
            ) {
                baseTipSpeaker.isSpeaking = false
            }

        }

        // When the coach tip itself finishes, the flag is cleared and a single space is spoken
        // with no callback.
        if (ActionUtils.matches(
                s,
                baseTipSpeaker.itemCallback.coachTipText
            )
        ) {
            baseTipSpeaker.isSpeaking = false
            SpeechEngine.speakWithCallback(context, " ", false, null)
        }

    }
}
