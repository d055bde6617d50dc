/*
 * Keeps the voice coach's last language, first-launch flag and own-voice switch in one private
 * SharedPreferences file. The file is opened through AppContext on each call, so AppContext must
 * be set up first.
 */
package voice

import android.content.Context
import core.AppContext

/** Preferences of the voice coach. */
object VoicePrefs {
    private const val PREFS = "voice_prefs"
    private const val KEY_LAST_LANGUAGE = "last_language"
    private const val KEY_FIRST_LAUNCH = "first_launch"
    private const val KEY_OWN_VOICE = "own_voice_enabled"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLastLanguage(): String = prefs().getString(KEY_LAST_LANGUAGE, "") ?: ""

    @JvmStatic
    fun setLastLanguage(code: String) {
        // apply writes in the background, but a read right after already sees the new value.
        prefs().edit().putString(KEY_LAST_LANGUAGE, code).apply()
    }

    @JvmStatic
    fun isFirstLaunch(): Boolean = prefs().getBoolean(KEY_FIRST_LAUNCH, false)

    @JvmStatic
    fun setFirstLaunch(value: Boolean) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
    }

    /** Whether the coach speaks with the phone's own text-to-speech voice instead of the default voice. */
    @JvmStatic
    fun isOwnVoiceEnabled(): Boolean = prefs().getBoolean(KEY_OWN_VOICE, false)

    @JvmStatic
    fun setOwnVoiceEnabled(enabled: Boolean) {
        prefs().edit().putBoolean(KEY_OWN_VOICE, enabled).apply()
    }
}
