package app.resources4

import android.content.Context
import androidx.lifecycle.data.vo.ActionFrames
import com.cytevex.widget.ActionPlayView
import com.cytevex.widget.BaseActionPlayer

/**
 * The base of the app's exercise players (LottieActionPlayer) under the names they override;
 * it is a [BaseActionPlayer], so an [ActionPlayView] takes it as its player.
 */
abstract class ActionPlayerBase(context: Context) : BaseActionPlayer(context) {
    abstract fun attach(actionPlayView: ActionPlayView)

    abstract fun showFrames(frames: ActionFrames?)

    abstract fun resume()

    abstract fun release()

    override fun attachView(playView: ActionPlayView) = attach(playView)

    override fun setFrames(frames: ActionFrames?) = showFrames(frames)

    override fun play() = resume()

    override fun destroy() = release()

    /** How the players read their animation files: plain JSON through the app's decoders. */
    object platform {
        fun useAoeAssets(): Boolean = false

        fun useNewDecoder(): Boolean = true

        fun useAoeForFile(): Boolean = false

        fun isAssetPath(path: String): Boolean = BaseActionPlayer.isAssetPath(path)

        fun stripPrefix(path: String): String = BaseActionPlayer.stripAssetPrefix(path)
    }
}
