/*
 * Drives one MediaPlayer behind the MediaController.MediaPlayerControl interface, mirrors each
 * step into the shared PlaybackStateHolder, and requires audio focus before starting. The init
 * block creates and configures the player. setSource resets it, stores the Uri and starts async
 * preparation; the prepared handler then applies any pending seek and starts playback if the
 * target state is PLAYING. Focus callbacks pause the player or start it directly. Player events go
 * through static companion handlers, which update state and forward to the optional external
 * listeners.
 */
package player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController
import config.Settings

class MediaPlayerWrapper(private val context: Context) : MediaController.MediaPlayerControl {

    private val playbackStats = PlaybackStats()
    private val audioFocus = AudioFocusHelper(context)

    /**
     * These three stay false until the first prepared callback and are never cleared afterwards.
     */
    private var pausable = false
    private var bufferPercent = 0
    private var seekableBackward = false
    private var seekableForward = false
    private var audioSessionId = 0
    /**
     * A seek asked for before the player was ready, replayed in handlePrepared; 0 doubles as
     * "none", so a seek to 0 before preparation is not replayed.
     */
    private var seekPosition = 0

    private var player: MediaPlayer? = null
    private var sourceUri: Uri? = null

    private var completionListener: MediaPlayer.OnCompletionListener? = null
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var errorListener: MediaPlayer.OnErrorListener? = null
    private var infoListener: MediaPlayer.OnInfoListener? = null

    private val internalPreparedListener = MediaPlayer.OnPreparedListener { mp ->
        handlePrepared(this, mp)
    }

    private val internalCompletionListener = MediaPlayer.OnCompletionListener { mp ->
        handleCompletion(this, mp)
    }

    private val internalInfoListener = MediaPlayer.OnInfoListener { mp, what, extra ->
        handleInfo(this, mp, what, extra)
    }

    private val internalErrorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
        handleError(this, mp, what, extra)
    }

    private val internalBufferingListener = MediaPlayer.OnBufferingUpdateListener { mp, percent ->
        updateBuffering(this, mp, percent)
    }

    init {
        audioFocus.setCallback(object : AudioFocusHelper.Callback {
            override fun pause() {
                // Focus loss marks PlayerStateMachine as RELEASED before pausing, but the
                // MediaPlayer itself is kept.
                PlayerStateMachine.setState(PlayerStateMachine.RELEASED)
                this@MediaPlayerWrapper.pause()
            }

            override fun resume() {
                // A focus grant that arrives after an error does not restart playback.
                if (PlaybackStateHolder.isError()) {
                    return
                }
                val mediaPlayer = player
                // Unlike start(), no readiness check is made here; a null player skips only the
                // start call, and state and stats still change.
                mediaPlayer?.start()
                PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.PLAYING)
                playbackStats.recordStart()
            }
        })

        PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.IDLE)
        PlaybackStateHolder.setTargetState(PlaybackStateHolder.IDLE)
        releasePlayer()
        try {
            val mediaPlayer = MediaPlayer().also { player = it }
            if (audioSessionId != 0) {
                mediaPlayer.setAudioSessionId(audioSessionId)
            } else {
                audioSessionId = mediaPlayer.getAudioSessionId()
            }
            mediaPlayer.setOnPreparedListener(internalPreparedListener)
            mediaPlayer.setOnCompletionListener(internalCompletionListener)
            mediaPlayer.setOnErrorListener(internalErrorListener)
            mediaPlayer.setOnInfoListener(internalInfoListener)
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener)
            mediaPlayer.setScreenOnWhilePlaying(true)
            val volume = Settings.playback.volume()
            mediaPlayer.setVolume(volume, volume)
        } catch (ex: Exception) {
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.ERROR)
            PlaybackStateHolder.setTargetState(PlaybackStateHolder.ERROR)
            // player is null here only if MediaPlayer() itself threw; no external error listener
            // can be set yet, so only the state changes.
            internalErrorListener.onError(
                player,
                MediaPlayer.MEDIA_ERROR_UNKNOWN,
                0
            )
        }
    }

    private fun prepareSource() {
        // Nothing is prepared without a Uri, or when the player is null after stopPlayback.
        val source = sourceUri ?: return
        try {
            val mediaPlayer = player ?: return
            bufferPercent = 0
            mediaPlayer.setDataSource(context, source)
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // Preparation is asynchronous; the playback state becomes PREPARED only in
            // handlePrepared.
            mediaPlayer.prepareAsync()
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.PREPARING)
        } catch (ex: Exception) {
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.ERROR)
            PlaybackStateHolder.setTargetState(PlaybackStateHolder.ERROR)
        }
    }

    /**
     * Ready means the holder reports PREPARED, PLAYING, PAUSED or COMPLETED; that state is global,
     * so it reflects whatever last wrote to PlaybackStateHolder.
     */
    private fun isPlayerReady(): Boolean =
        player != null && PlaybackStateHolder.isBusy()

    override fun canPause(): Boolean = pausable
    override fun canSeekBackward(): Boolean = seekableBackward
    override fun canSeekForward(): Boolean = seekableForward

    override fun getAudioSessionId(): Int {
        // When no player has supplied an id, a temporary MediaPlayer is created only to read one
        // and is released at once; the id is cached for later calls.
        if (audioSessionId == 0) {
            val mediaPlayer = MediaPlayer()
            audioSessionId = mediaPlayer.getAudioSessionId()
            mediaPlayer.release()
        }
        return audioSessionId
    }

    override fun getBufferPercentage(): Int =
        if (player != null) bufferPercent else 0

    override fun getCurrentPosition(): Int =
        if (isPlayerReady()) player?.currentPosition ?: 0 else 0

    override fun getDuration(): Int =
        if (isPlayerReady()) player?.duration ?: -1 else -1

    override fun isPlaying(): Boolean =
        isPlayerReady() && player?.isPlaying == true

    fun stopPlayback() {
        setCompletionListener(null)
        playbackStats.recordStop()
        val mediaPlayer = player
        if (mediaPlayer != null) {
            // Once released, player stays null, so start, setSource and prepareSource do nothing
            // for the rest of this wrapper's life.
            mediaPlayer.stop()
            mediaPlayer.release()
            player = null
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.IDLE)
            PlaybackStateHolder.setTargetState(PlaybackStateHolder.IDLE)
            audioFocus.releaseFocus()
        }
    }

    override fun pause() {
        // The pause is recorded even when nothing is playing; the player pauses only if ready and
        // actually playing, while the target becomes PAUSED in every case.
        playbackStats.recordPause()
        if (isPlayerReady()) {
            val mediaPlayer = player
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.PAUSED)
            }
        }
        PlaybackStateHolder.setTargetState(PlaybackStateHolder.PAUSED)
    }

    fun setCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    fun setErrorListener(listener: MediaPlayer.OnErrorListener) {
        errorListener = listener
    }

    fun setSource(uri: Uri) {
        player?.reset()
        sourceUri = uri
        PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.IDLE)
        PlaybackStateHolder.setTargetState(PlaybackStateHolder.IDLE)
        prepareSource()
    }

    override fun seekTo(pos: Int) {
        if (isPlayerReady()) {
            player?.seekTo(pos)
            // A direct seek clears any pending position so handlePrepared does not repeat it.
            seekPosition = 0
        } else {
            seekPosition = pos
        }
    }

    override fun start() {
        if (isPlayerReady()) {
            // Without focus this only requests it, and playback starts through the focus
            // callback's resume when the grant comes. The target becomes PLAYING either way, so a
            // player that is not yet prepared starts later from handlePrepared.
            if (audioFocus.isFocusHeld()) {
                player?.start()
                PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.PLAYING)
                playbackStats.recordStart()
            } else {
                audioFocus.requestFocus()
            }
        }
        PlaybackStateHolder.setTargetState(PlaybackStateHolder.PLAYING)
    }

    fun resetPlayer() {
        player?.reset()
        PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.IDLE)
        PlaybackStateHolder.setTargetState(PlaybackStateHolder.IDLE)
    }

    fun setVolume(volume: Float) {
        if (isPlayerReady()) {
            player?.setVolume(volume, volume)
        }
    }

    private fun releasePlayer() {
        val mediaPlayer = player
        if (mediaPlayer != null) {
            // Uses reset where stopPlayback uses stop; both leave the state IDLE and abandon
            // focus.
            mediaPlayer.reset()
            mediaPlayer.release()
            player = null
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.IDLE)
            PlaybackStateHolder.setTargetState(PlaybackStateHolder.IDLE)
            audioFocus.releaseFocus()
        }
    }

    companion object {
        private fun updateBuffering(
            wrapper: MediaPlayerWrapper,
            mp: MediaPlayer,
            percent: Int
        ) {
            wrapper.bufferPercent = percent
        }

        private fun handleCompletion(wrapper: MediaPlayerWrapper, mp: MediaPlayer) {
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.COMPLETED)
            PlaybackStateHolder.setTargetState(PlaybackStateHolder.COMPLETED)
            wrapper.completionListener?.onCompletion(wrapper.player)
        }

        private fun handleError(
            wrapper: MediaPlayerWrapper,
            mp: MediaPlayer?,
            what: Int,
            extra: Int
        ): Boolean {
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.ERROR)
            PlaybackStateHolder.setTargetState(PlaybackStateHolder.ERROR)
            wrapper.errorListener?.onError(wrapper.player, what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true
        }

        private fun handleInfo(
            wrapper: MediaPlayerWrapper,
            mp: MediaPlayer,
            what: Int,
            extra: Int
        ): Boolean {
            wrapper.infoListener?.onInfo(mp, what, extra)
            return true
        }

        private fun handlePrepared(wrapper: MediaPlayerWrapper, mp: MediaPlayer) {
            PlaybackStateHolder.setPlaybackState(PlaybackStateHolder.PREPARED)
            wrapper.seekableForward = true
            wrapper.seekableBackward = true
            wrapper.pausable = true
            val listener = wrapper.preparedListener
            listener?.onPrepared(wrapper.player)
            // Replayed after the prepared listener through seekTo; with the state now PREPARED the
            // player counts as ready, so the seek runs and the pending value is cleared.
            val seekTo = wrapper.seekPosition
            if (seekTo != 0) {
                wrapper.seekTo(seekTo)
            }
            // Starting from here still goes through the audio focus check in start.
            if (PlaybackStateHolder.isTargetPlaying()) {
                wrapper.start()
            }
        }
    }
}
