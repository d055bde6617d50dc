package androidx.appcompat.widget.videoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView

/**
 * A video view drawn on a TextureView (so it can be faded and layered like any view), playing one
 * file through a MediaPlayer. Start before the file is prepared and it starts once it is.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var uri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var prepared = false
    private var startWhenPrepared = false
    private var speed = 1.0f
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var infoListener: MediaPlayer.OnInfoListener? = null
    private var errorListener: MediaPlayer.OnErrorListener? = null

    init {
        surfaceTextureListener = this
    }

    val isPlaying: Boolean
        get() = prepared && mediaPlayer?.isPlaying == true

    val currentPosition: Int
        get() = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    fun getUri(): Uri? = uri

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    fun setOnInfoListener(listener: MediaPlayer.OnInfoListener?) {
        infoListener = listener
        mediaPlayer?.setOnInfoListener(listener)
    }

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener?) {
        errorListener = listener
    }

    /** Opens the file at [path] (a file path or URI) and prepares it. */
    fun setVideoPath(path: String) {
        uri = Uri.parse(path)
        openVideo()
    }

    fun start() {
        val player = mediaPlayer
        if (prepared && player != null) {
            player.start()
            applySpeed()
        } else {
            startWhenPrepared = true
        }
    }

    fun pause() {
        startWhenPrepared = false
        val player = mediaPlayer
        if (prepared && player != null && player.isPlaying) {
            player.pause()
        }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        if (isPlaying) applySpeed()
    }

    /** Stops playback and releases the player; a new setVideoPath opens the file again. */
    fun H() {
        startWhenPrepared = false
        release()
    }

    private fun applySpeed() {
        val player = mediaPlayer ?: return
        try {
            player.playbackParams = player.playbackParams.setSpeed(speed)
        } catch (e: Exception) {
            Log.e("TextureVideoView", "speed: ${e.message}")
        }
    }

    private fun openVideo() {
        val path = uri ?: return
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(context, path)
            surface?.let { player.setSurface(it) }
            player.setOnPreparedListener { mp ->
                prepared = true
                preparedListener?.onPrepared(mp)
                if (startWhenPrepared) {
                    startWhenPrepared = false
                    start()
                }
            }
            player.setOnInfoListener(infoListener)
            player.setOnErrorListener { mp, what, extra ->
                prepared = false
                errorListener?.onError(mp, what, extra) ?: false
            }
            player.prepareAsync()
        } catch (e: Exception) {
            Log.e("TextureVideoView", "open $path: ${e.message}")
            errorListener?.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    private fun release() {
        prepared = false
        mediaPlayer?.let {
            try {
                it.reset()
                it.release()
            } catch (e: Exception) {
                Log.e("TextureVideoView", "release: ${e.message}")
            }
        }
        mediaPlayer = null
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
}
