package config

import android.content.Context
import android.content.SharedPreferences
import player.MusicConfig

/**
 * Background-music settings: play mode (0 loop, 1 repeat one, 2 shuffle), the track last played,
 * whether the music pack was downloaded, and (through MusicConfig, the one store of them) music
 * on/off and volume. Also read as settings.Settings and app.settings.Settings.instance.
 */
object Settings {
    private const val PREFS_NAME = "music_settings"

    private fun prefs(): SharedPreferences =
        common.AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    val instance: Settings
        get() = this

    var playMode: Int
        get() = prefs().getInt("play_mode", 0)
        set(value) = prefs().edit().putInt("play_mode", value).apply()

    var progressUri: String?
        get() = prefs().getString("progress_uri", null)
        set(value) = prefs().edit().putString("progress_uri", value).apply()

    var musicDownloaded: Boolean
        get() = prefs().getBoolean("music_downloaded", false)
        set(value) = prefs().edit().putBoolean("music_downloaded", value).apply()

    /** The download dialog shows a stepped progress after the download instead of the real one. */
    var simulateProgress: Boolean
        get() = prefs().getBoolean("simulate_progress", false)
        set(value) = prefs().edit().putBoolean("simulate_progress", value).apply()

    /** The chosen track (its file path): the one the player plays; "" when none. */
    @JvmStatic
    fun getLastPlayedId(): String = progressUri ?: ""

    @JvmStatic
    fun setLastPlayedId(id: String) {
        progressUri = id
    }

    /** Music starts by itself with a workout when it is switched on. */
    @JvmStatic
    fun isAutoResumeEnabled(): Boolean = MusicConfig.isMusicOn()

    /** What the music player reads when it is made. */
    object playback {
        fun volume(): Float = MusicConfig.getVolume()
    }

    var musicEnabled: Boolean
        get() = MusicConfig.isMusicOn()
        set(value) = MusicConfig.setMusicOn(value)

    var volume: Float
        get() = MusicConfig.getVolume()
        set(value) = MusicConfig.setVolume(value)
}
