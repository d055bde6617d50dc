package voice

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech

/** Checks that the text-to-speech voice data of the app language is installed. */
object VoiceChecker {
    private var checked = false

    @JvmStatic
    fun isChecked(): Boolean = checked

    /** Forgets the last check, e.g. after the language changed. */
    @JvmStatic
    fun reset() {
        checked = false
    }

    /**
     * Asks the text-to-speech engine to check its voice data; [callback] hears whether the check could
     * be started, as the engine answers the opened activity, not this call.
     */
    @JvmStatic
    fun check(activity: Activity, callback: ((Boolean) -> Unit)?) {
        checked = true
        val ok = try {
            activity.startActivity(Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
        callback?.invoke(ok)
    }

    /** The own voice needs a text-to-speech engine installed on the phone. */
    @JvmStatic
    fun isOwnVoiceAvailable(context: Context): Boolean =
        context.packageManager.queryIntentServices(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0).isNotEmpty()
}
