/*
 * Keeps both settings in private SharedPreferences, reopened through the app context on every
 * call. Music is on and the volume is 0.5 until first set; setters save with apply, so a new value
 * is read back at once but reaches disk later.
 */
package player

import android.content.Context
import android.content.SharedPreferences

/** Background music during workouts: on or off, and its volume (0..1). */
object MusicConfig {
    private const val PREFS_NAME = "music_config"
    private const val KEY_ON = "music_on"
    private const val KEY_VOLUME = "music_volume"

    private fun prefs(): SharedPreferences =
        common.AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun isMusicOn(): Boolean = prefs().getBoolean(KEY_ON, true)

    @JvmStatic
    fun setMusicOn(on: Boolean) {
        prefs().edit().putBoolean(KEY_ON, on).apply()
    }

    @JvmStatic
    fun getVolume(): Float = prefs().getFloat(KEY_VOLUME, 0.5f)

    @JvmStatic
    fun setVolume(volume: Float) {
        prefs().edit().putFloat(KEY_VOLUME, volume).apply()
    }
}
