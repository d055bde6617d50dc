package voice

import android.content.Context

/** Whether the voice data of the app language must be checked. */
object VoiceConfig {
    private var checked = false

    @JvmStatic
    fun init(context: Context) {
        checked = VoiceChecker.isChecked()
    }

    /** A check is needed until one has run since the last language change. */
    @JvmStatic
    fun needCheck(context: Context): Boolean = !VoiceChecker.isChecked()
}
