package com.cylalor.workoutprocesslib.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar of the player that, once started, moves one step a second by itself
 * until it is full or stopped. Without auto progress it only shows what it is set to.
 */
open class TimerProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {
    var isRunning = false
        private set
    private var autoProgress = true
    private val step = object : Runnable {
        override fun run() {
            if (!isRunning) return
            progress += 1
            if (progress >= max) isRunning = false else postDelayed(this, 1000)
        }
    }

    fun setAutoProgress(auto: Boolean) {
        autoProgress = auto
    }

    fun setMaxProgress(max: Int) {
        this.max = max
    }

    fun setCurrentProgress(progress: Int) {
        this.progress = progress
    }

    fun start() {
        if (isRunning || !autoProgress) return
        isRunning = true
        postDelayed(step, 1000)
    }

    fun stop() {
        isRunning = false
        removeCallbacks(step)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
