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

    companion object {
        /** The track the service has loaded, if any. */
        @JvmStatic
        fun currentItem(): MusicItem? = MusicService.currentItem
    }
}
