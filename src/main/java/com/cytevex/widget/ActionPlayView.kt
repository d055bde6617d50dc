/*
 * A FrameLayout that hands every playback call to a swappable BaseActionPlayer, which starts as an
 * ImagePlayer built from the same context. setPlayer replaces the current player and attaches it
 * to this view. Each later call goes to whichever player is current. While it is null, commands do
 * nothing, duration and currentPosition read 0, and isPlaying reads false.
 */
package com.cytevex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.data.vo.ActionFrames

class ActionPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var mPlayer: BaseActionPlayer? = ImagePlayer(context)

    /** Whether a player shows the 2D watermark over its frames. */
    var show2DWatermark = false

    /** The player set last (an image player until one is set). */
    val player: BaseActionPlayer?
        get() = mPlayer

    /**
     * Passing null leaves the view with no player, which turns every forwarding method below into
     * a no-op until another player is set.
     */
    fun setPlayer(player: BaseActionPlayer?) {
        mPlayer = player
        mPlayer?.attachView(this)
    }

    fun setFrames(mActionFrames: ActionFrames?) {
        mPlayer?.setFrames(mActionFrames)
    }

    fun play() {
        mPlayer?.play()
    }

    fun pause() {
        mPlayer?.pause()
    }

    val duration: Long
        get() {
            return mPlayer?.duration ?: 0
        }

     val currentPosition: Int
        get() {
            return mPlayer?.getCurrentPosition() ?: 0
        }

    fun destroy() {
        mPlayer?.destroy()
    }

    fun isPlaying(): Boolean {
        return mPlayer?.isPlaying() ?: false
    }

    fun setPlaySpeed(expect: Float) {
        mPlayer?.setPlaySpeed(expect)
    }

    fun setPlayGender(boolean: Boolean) {
        mPlayer?.setPlayGender(boolean)
    }
}
