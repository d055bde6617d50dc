package com.cylalor.workoutprocesslib.ui

import android.content.Context
import android.util.AttributeSet

/** The rest page's countdown bar: setSpeed gives the whole rest, start(elapsed) runs it on from there. */
class RestCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TimerProgressBar(context, attrs) {
    fun setSpeed(totalSeconds: Int) {
        setMaxProgress(totalSeconds)
    }

    fun start(elapsedSeconds: Int) {
        stop()
        setCurrentProgress(elapsedSeconds)
        start()
    }
}
