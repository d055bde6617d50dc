package com.cytevex.widget

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.data.vo.ActionFrames

/**
 * Description: 播放器基类
 */
abstract class BaseActionPlayer(protected val context: Context) {

    /**
     * attach to play view
     */
    abstract fun attachView(playView: ActionPlayView)

    /**
     * Players that cannot report a length keep 0.
     */
    open val duration: Long get() = 0

    /**
     * set the playing frames
     */
    abstract fun setFrames(frames: ActionFrames?)


    /**
     * start play
     */
    abstract fun play()


    /**
     * 暂停
     */
    abstract fun pause()

    /**
     * release the resource
     */
    abstract fun destroy()

    /**
     * whether the player is playing or not
     */
    abstract fun isPlaying(): Boolean

    /**
     * get current progress
     */
    open fun getCurrentPosition(): Int {
        return 0
    }

    /**
     * Does nothing unless a player overrides it.
     */
    open fun setPlaySpeed(expect: Float) = Unit

    open fun setPlayGender(boolean: Boolean) = Unit

    companion object AssetPathHelper {
        fun isAssetPath(url: String): Boolean {
            // Matches the asset prefix anywhere in url, not only at the start.
            return !TextUtils.isEmpty(url) && url.indexOf("file:///android_asset/") >= 0
        }

        fun stripAssetPrefix(url: String): String {
            return url.substring(url.indexOf("file:///android_asset/") + 22)
        }
    }
}
