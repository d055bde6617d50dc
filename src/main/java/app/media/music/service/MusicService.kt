package app.media.music.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import app.media.music.utils.MusicDataManager
import binder.MusicBinder
import config.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.MusicItem
import player.MediaPlayerWrapper
import player.MusicConfig

/**
 * Plays the workout's background music through the app's MediaPlayerWrapper (whose state
 * PlaybackStateHolder mirrors). Screens bind to it ([MusicBinder]) or send it [start], [pause] and
 * [stopPlayback]. The track is the chosen one (Settings' last played id, a file path) unless
 * [EXTRA_TRACK] names another; when a track ends the next one by the play mode follows.
 */
class MusicService : Service() {

    private var player: MediaPlayerWrapper? = null
    private var track: String? = null
    private var errorListener: MediaPlayer.OnErrorListener? = null
    private val binder = MusicBinder(this)

    override fun onBind(intent: Intent): IBinder {
        intent.getStringExtra(EXTRA_TRACK)?.let { load(it) }
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PAUSE -> pause()
            ACTION_STOP -> stopPlayback()
            else -> {
                intent?.getStringExtra(EXTRA_TRACK)?.let { load(it) }
                if (MusicConfig.isMusicOn()) play(null)
            }
        }
        return START_NOT_STICKY
    }

    /** Plays [id] (a track's path), or goes on with the loaded / chosen track. */
    fun play(id: String?) {
        val wanted = id?.takeIf { it.isNotEmpty() } ?: track ?: chosenTrack() ?: return
        if (wanted != track || player == null) load(wanted)
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        if (player == null) play(null) else player?.start()
    }

    fun stopPlayback() {
        player?.stopPlayback()
        player = null
        track = null
        currentItem = null
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    /** Where the loaded track is, in ms (0 without one). */
    fun getCurrentPosition(): Int = player?.currentPosition ?: 0

    /** Makes [item] the chosen track and plays it. */
    fun playItem(item: MusicItem) {
        Settings.setLastPlayedId(item.data ?: "")
        play(item.data)
    }

    fun playNext() {
        MusicDataManager.getNextMusic(currentItem)?.let { playItem(it) }
    }

    fun playPrevious() {
        MusicDataManager.getPreviousMusic(currentItem)?.let { playItem(it) }
    }

    fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener) {
        errorListener = listener
        player?.setErrorListener(listener)
    }

    private fun chosenTrack(): String? =
        Settings.getLastPlayedId().takeIf { it.isNotEmpty() } ?: MusicDataManager.getCurrentMusic()?.data

    private fun load(path: String) {
        player?.stopPlayback()
        track = path
        previousItem = currentItem
        currentItem = musicList.value?.find { it.data == path } ?: MusicItem(path)
        player = MediaPlayerWrapper(this).also { wrapper ->
            errorListener?.let { wrapper.setErrorListener(it) }
            wrapper.setCompletionListener { onTrackEnd() }
            wrapper.setSource(Uri.parse(path))
        }
    }

    private fun onTrackEnd() {
        val next = MusicDataManager.getAdjacentMusic(currentItem)?.data ?: track ?: return
        load(next)
        player?.start()
    }

    override fun onDestroy() {
        stopPlayback()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TRACK = "track"
        private const val ACTION_PAUSE = "app.media.music.service.PAUSE"
        private const val ACTION_STOP = "app.media.music.service.STOP"

        /** The user's music list as the screens last loaded it. */
        @JvmStatic
        val musicList = MutableStateFlow<List<MusicItem>?>(null)

        /** The track the service has loaded, if any. */
        @JvmStatic
        var currentItem: MusicItem? = null
            private set

        /** The track loaded before the current one, if any. */
        @JvmStatic
        var previousItem: MusicItem? = null
            private set

        @JvmStatic
        fun getMusicList(): StateFlow<List<MusicItem>?> = musicList

        @JvmStatic
        fun musicListFlow(): StateFlow<List<MusicItem>?> = musicList

        /** Starts the service; it plays the chosen track when music is on. */
        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, MusicService::class.java))
        }

        @JvmStatic
        fun pause(context: Context) {
            context.startService(Intent(context, MusicService::class.java).setAction(ACTION_PAUSE))
        }

        @JvmStatic
        fun stopPlayback(context: Context) {
            context.startService(Intent(context, MusicService::class.java).setAction(ACTION_STOP))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, MusicService::class.java))
        }
    }
}
