package binder

import android.media.MediaPlayer
import android.os.Binder

/**
 * What [app.media.music.service.MusicService] hands to a bound screen: control of the background
 * music player. Without a track loaded every call is a no-op.
 */
class MusicBinder(private val playerProvider: () -> MediaPlayer?) : Binder() {

    private var errorListener: MediaPlayer.OnErrorListener? = null

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener) {
        errorListener = listener
        playerProvider()?.setOnErrorListener(listener)
    }

    fun isPlaying(): Boolean = playerProvider()?.isPlaying ?: false

    fun play() {
        playerProvider()?.takeIf { !it.isPlaying }?.start()
    }

    fun pause() {
        playerProvider()?.takeIf { it.isPlaying }?.pause()
    }

    fun setVolume(volume: Float) {
        playerProvider()?.setVolume(volume, volume)
    }
}
