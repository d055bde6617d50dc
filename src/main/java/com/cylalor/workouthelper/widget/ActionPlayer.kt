/*
 * Shows image frames one after another in an ImageView on the main thread. A runnable that posts
 * itself again shows the frame at index, moves index on modulo the frame count and waits the
 * frame's a() value in milliseconds, but at least 100. Two flags gate the loop: play sets playing
 * and setPaused(false) clears paused, and the loop runs only when both allow it. release stops the
 * loop and clears the image. Each frame is loaded from the assets or from a file path.
 */
package com.cylalor.workouthelper.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.data.vo.ActionFrames
import com.cytevex.widget.BaseActionPlayer
import java.io.FileInputStream

/** Plays an exercise's frames, one image after another, in an ImageView; [tag] names it in logs. */
class ActionPlayer(private val context: Context, private val imageView: ImageView, private val tag: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var frames: ActionFrames? = null
    private var index = 0
    /**
     * The player starts paused, so play alone shows nothing until setPaused(false) is called.
     */
    private var paused = true
    private var playing = false

    private val next = object : Runnable {
        override fun run() {
            val list = frames?.mActionFrames
            if (paused || list.isNullOrEmpty()) return
            val frame = list[index % list.size]
            show(frame.b())
            index = (index + 1) % list.size
            // A frame whose a() is 40 waits 100 ms; one whose a() is 500 waits 500 ms.
            handler.postDelayed(this, frame.a().toLong().coerceAtLeast(100))
        }
    }

    /** A player of [frames], named after the class in logs. */
    constructor(context: Context, imageView: ImageView, frames: ActionFrames?) : this(context, imageView, "ActionPlayer") {
        setActionFrames(frames)
    }

    fun setActionResources(frames: ActionFrames?) = setActionFrames(frames)

    fun setActionFrames(frames: ActionFrames?) {
        this.frames = frames
        index = 0
    }

    fun play() {
        playing = true
        // Removing the callback before posting keeps a single loop running when play is called
        // twice.
        handler.removeCallbacks(next)
        if (!paused) handler.post(next)
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        handler.removeCallbacks(next)
        if (!paused && playing) handler.post(next)
    }

    fun release() {
        playing = false
        paused = true
        handler.removeCallbacks(next)
        imageView.setImageDrawable(null)
    }

    private fun show(path: String) {
        try {
            // A path that isAssetPath accepts is opened through the AssetManager after
            // stripAssetPrefix; any other path is read as a file.
            val stream = if (BaseActionPlayer.isAssetPath(path)) context.assets.open(BaseActionPlayer.stripAssetPrefix(path)) else FileInputStream(path)
            stream.use { imageView.setImageBitmap(BitmapFactory.decodeStream(it)) }
        } catch (e: Exception) {
            android.util.Log.e(tag, "frame $path: ${e.message}")
        }
    }
}
