package binder

import android.media.MediaPlayer
import android.os.Binder
import app.media.music.service.MusicService
import model.MusicItem

/**
 * What [MusicService] hands to a bound screen: control of the background music player. Without a
 * track every call but [play] is a no-op.
 */
class MusicBinder(private val service: MusicService) : Binder() {

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener) = service.setOnErrorListener(listener)

    fun isPlaying(): Boolean = service.isPlaying()

    /** Plays [id] (a track's path) or, without one, the loaded / chosen track. */
    fun play(id: String? = null) = service.play(id)

    fun pause() = service.pause()

    fun resume() = service.resume()

    fun stop() = service.stopPlayback()

    fun setVolume(volume: Float) = service.setVolume(volume)

    fun getCurrentPosition(): Int = service.getCurrentPosition()

    fun playNext() = service.playNext()

    fun playPrevious() = service.playPrevious()

    /** Plays [item] (chosen from a list: [from] says which, as the callers' codes). */
    fun playItem(item: MusicItem, from: Int) = service.playItem(item)

    companion object {
        /** The track the service has loaded, if any. */
        @JvmStatic
        fun currentItem(): MusicItem? = MusicService.currentItem

        @JvmStatic
        fun getCurrentItem(): MusicItem? = MusicService.currentItem

        /** The track the player had before the current one. */
        @JvmStatic
        fun getPlayerItem(): MusicItem? = MusicService.previousItem
    }
}
