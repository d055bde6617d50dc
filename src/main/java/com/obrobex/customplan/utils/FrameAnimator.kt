/*
 * Wraps an ActionPlayer for one ImageView. Construction sizes the view, setFrames converts the
 * frame list into the player's own frame type, and start, setPaused and release pass straight
 * through to the player.
 */
package com.obrobex.customplan.utils

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.data.vo.ActionFrames
import com.cylalor.workouthelper.widget.ActionPlayer
import com.obrobex.customplan.model.CPActionFrames

/** Plays an action's frames in an ImageView of the given size through the app's ActionPlayer. */
class FrameAnimator(context: Context, imageView: ImageView, width: Int, height: Int, tag: String) {
    private val player = ActionPlayer(context, imageView, tag)

    init {
        // The size is applied only when the view already has layout params; otherwise its size is
        // left unchanged.
        imageView.layoutParams?.let { it.width = width; it.height = height; imageView.layoutParams = it }
    }

    fun setFrames(frames: CPActionFrames?) {
        // Null frames are passed to the player as null.
        player.setActionFrames(frames?.let { f ->
            ActionFrames(f.mCPActionFrames.map { ActionFrames.Frame(it.url, it.rate) })
        })
    }

    fun start() {
        player.play()
        player.setPaused(false)
    }

    fun setPaused(paused: Boolean) = player.setPaused(paused)

    fun release() = player.release()
}
