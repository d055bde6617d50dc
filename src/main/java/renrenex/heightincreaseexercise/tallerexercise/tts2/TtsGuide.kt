/*
 * Looks for installed services that answer the text-to-speech service intent and returns quietly
 * if one exists. Otherwise it shows a dialog whose install button opens the voice data install
 * screen.
 */
package renrenex.heightincreaseexercise.tallerexercise.tts2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AlertDialog
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * Checks that a text-to-speech engine is installed (the workouts speak their cues); when none is,
 * offers to install the voice data.
 */
object TtsGuide {
    @JvmStatic
    fun check(context: Context) {
        val engines = context.packageManager.queryIntentServices(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0)
        if (engines.isNotEmpty()) {
            return
        }
        // This builder needs an Activity context with an AppCompat theme.
        AlertDialog.Builder(context)
            .setTitle(R.string.voice_guide_title)
            .setMessage(R.string.voice_guide_message)
            .setPositiveButton(R.string.install) { _, _ ->
                try {
                    // Without an activity for this action, the tap does nothing.
                    context.startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
                } catch (e: ActivityNotFoundException) {
                }
            }
            .setNegativeButton(R.string.not_now, null)
            .show()
    }
}
