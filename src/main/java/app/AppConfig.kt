package app

import android.content.Context

/** App-wide switches kept in the app's preferences. */
object AppConfig {
    private const val PREFS = "app_config"
    private const val KEY_TTS = "tts_enabled"

    /** The voice coach (text to speech) is on unless the user turned it off. */
    @JvmStatic
    fun isTtsEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_TTS, true)
}
