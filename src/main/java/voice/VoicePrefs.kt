package voice

import android.content.Context
import core.AppContext

/** Preferences of the voice coach. */
object VoicePrefs {
    private const val PREFS = "voice_prefs"
    private const val KEY_LAST_LANGUAGE = "last_language"
    private const val KEY_FIRST_LAUNCH = "first_launch"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLastLanguage(): String = prefs().getString(KEY_LAST_LANGUAGE, "") ?: ""

    @JvmStatic
    fun setLastLanguage(code: String) {
        prefs().edit().putString(KEY_LAST_LANGUAGE, code).apply()
    }

    @JvmStatic
    fun isFirstLaunch(): Boolean = prefs().getBoolean(KEY_FIRST_LAUNCH, false)

    @JvmStatic
    fun setFirstLaunch(value: Boolean) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
    }
}
