package motivation

import androidx.annotation.StringRes

/**
 * One recorded motivation voice: [id] names it, [textRes] is the app string it says (what TTS says
 * in its place), [detail] is its recording's path in the voice folder and on the voice server.
 */
data class MotivationVoice(val id: String, @StringRes val textRes: Int, val detail: String)
