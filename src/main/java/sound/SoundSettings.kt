/*
 * Keeps the workout volume and voice switch in the sound_settings file through the application
 * context; each call opens the preferences again, and writes are applied in the background.
 */
package sound

import android.content.Context
import core.AppContext

/** Volume and voice switch of the workout sounds. */
object SoundSettings {
    private const val PREFS = "sound_settings"
    private const val KEY_VOLUME = "volume"
    private const val KEY_VOICE = "voice_enabled"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun setVolume(volume: Float) {
        prefs().edit().putFloat(KEY_VOLUME, volume).apply()
    }

    /**
     * Reads 1 until a volume is stored; the voice switch likewise reads on until it is set.
     */
    @JvmStatic
    fun getVolume(): Float = prefs().getFloat(KEY_VOLUME, 1f)

    @JvmStatic
    fun setVoiceEnabled(enabled: Boolean) {
        prefs().edit().putBoolean(KEY_VOICE, enabled).apply()
    }

    @JvmStatic
    fun isVoiceEnabled(): Boolean = prefs().getBoolean(KEY_VOICE, true)
}
