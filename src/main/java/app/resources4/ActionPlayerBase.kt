package app.resources4

import android.content.Context
import android.view.View
import androidx.lifecycle.data.vo.ActionFrames
import com.cytevex.widget.ActionPlayView
import com.cytevex.widget.BaseActionPlayer

/**
 * The base of the app's exercise players (LottieActionPlayer, the video players) under the names they override;
 * it is a [BaseActionPlayer], so an [ActionPlayView] takes it as its player.
 */
abstract class ActionPlayerBase(context: Context) : BaseActionPlayer(context) {
    /** The cover a video player lays over its first frame until the video renders. */
    protected var coverView: View? = null

    /** Video players build their views in [createView]. */
    open fun attach(actionPlayView: ActionPlayView) = createView(actionPlayView)

    open fun createView(actionPlayView: ActionPlayView) = Unit

    /** Video players start the given frames in [play]. */
    open fun showFrames(frames: ActionFrames?) = play(frames)

    open fun play(frames: ActionFrames?) = Unit

    /** Video players resume in [resumeVideo]. */
    open fun resume() = resumeVideo()

    open fun resumeVideo() = Unit

    /** Video players free their frame and stop in [reset]. */
    open fun release() = reset()

    open fun reset() = releaseResources()

    open fun releaseResources() = Unit

    open fun setSpeed(speed: Float) = Unit

    override fun pause() = pauseVideo()

    open fun pauseVideo() = Unit

    override fun isPlaying(): Boolean = isVideoPlaying()

    open fun isVideoPlaying(): Boolean = false

    override val duration: Long
        get() = getDurationMs()

    open fun getDurationMs(): Long = 0

    override fun attachView(playView: ActionPlayView) = attach(playView)

    override fun setFrames(frames: ActionFrames?) = showFrames(frames)

    override fun play() = resume()

    override fun destroy() = release()

    override fun setPlaySpeed(expect: Float) = setSpeed(expect)

    /** How the players read their animation files: plain JSON through the app's decoders. */
    object platform {
        fun useAoeAssets(): Boolean = false

        fun useNewDecoder(): Boolean = true

        fun useAoeForFile(): Boolean = false

        fun isAssetPath(path: String): Boolean = BaseActionPlayer.isAssetPath(path)

        fun stripPrefix(path: String): String = BaseActionPlayer.stripAssetPrefix(path)
    }
}
