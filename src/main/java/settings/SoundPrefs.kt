/*
 * Keeps two sound-settings flags in the sound_prefs file, opened through the application context
 * from AppContext on each call; writes use apply, so they are saved in the background.
 */
package settings

import android.content.Context
import core.AppContext

/** Preferences of the sound settings. */
object SoundPrefs {
    private const val PREFS = "sound_prefs"
    private const val KEY_INITIALIZED = "initialized"
    private const val KEY_FIRST_LAUNCH = "first_launch"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Reads false until true has been stored.
     */
    @JvmStatic
    fun isInitialized(): Boolean = prefs().getBoolean(KEY_INITIALIZED, false)

    @JvmStatic
    fun setInitialized(value: Boolean) {
        prefs().edit().putBoolean(KEY_INITIALIZED, value).apply()
    }

    @JvmStatic
    fun setFirstLaunch(value: Boolean) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
    }
}
