package musicsettings

import config.Settings
import player.MusicConfig

/** The music card's settings, kept where the rest of the music reads them (MusicConfig, Settings). */
object MusicSettings {
    fun isBgmEnabled(): Boolean = MusicConfig.isMusicOn()

    fun setBgmEnabled(enabled: Boolean) = MusicConfig.setMusicOn(enabled)

    fun getBgmVolume(): Float = MusicConfig.getVolume()

    fun setBgmVolume(volume: Float) = MusicConfig.setVolume(volume)

    /** The chosen track (its file path), "" when none. */
    fun getCurrentMusicId(): String = Settings.getLastPlayedId()

    fun setCurrentMusicId(id: String) = Settings.setLastPlayedId(id)

    /** 0 loops the list, 1 repeats one track, 2 shuffles. */
    fun getPlayMode(): Int = Settings.playMode

    fun setPlayMode(mode: Int) {
        Settings.playMode = mode
    }
}
