package app.media.music.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import binder.MusicBinder
import player.MusicConfig

/**
 * Plays the workout's background music. A screen binds to it and controls it through
 * [MusicBinder]; [EXTRA_TRACK] (a content or file URI) chooses the track.
 */
class MusicService : Service() {

    private var player: MediaPlayer? = null
    private val binder = MusicBinder { player }

    override fun onBind(intent: Intent): IBinder {
        intent.getStringExtra(EXTRA_TRACK)?.let { load(Uri.parse(it)) }
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(EXTRA_TRACK)?.let { load(Uri.parse(it)) }
        if (MusicConfig.isMusicOn()) binder.play()
        return START_NOT_STICKY
    }

    private fun load(track: Uri) {
        player?.release()
        player = MediaPlayer.create(this, track)?.apply {
            isLooping = true
            setVolume(MusicConfig.getVolume(), MusicConfig.getVolume())
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TRACK = "track"

        /** The user's music list as the screens last loaded it. */
        @JvmStatic
        val musicList = kotlinx.coroutines.flow.MutableStateFlow<List<model.MusicItem>?>(null)

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, MusicService::class.java))
        }
    }
}
