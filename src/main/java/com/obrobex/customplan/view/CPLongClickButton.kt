/*
 * An image button that turns a long press into a stream of repeat calls on the main thread,
 * stopping as soon as the press ends.
 */
package com.obrobex.customplan.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A button that, held down, calls its repeat listener every interval until released. */
class CPLongClickButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun interface RepeatListener {
        fun onRepeat()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: RepeatListener? = null
    private var interval = 100L
    private var held = false

    private val repeat = object : Runnable {
        override fun run() {
            // Checking both flags stops the loop once the finger lifts, even if a post is still
            // queued. With the default 100 ms, each second held after the long press gives about
            // ten calls.
            if (!held || !isPressed) return
            listener?.onRepeat()
            handler.postDelayed(this, interval)
        }
    }

    init {
        setOnLongClickListener {
            held = true
            handler.post(repeat)
            // Returning true consumes the long press, so no click is also sent on release.
            true
        }
    }

    fun setRepeatListener(listener: RepeatListener, interval: Long) {
        this.listener = listener
        this.interval = interval
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (!pressed) {
            held = false
            // Removing the queued runnable ends the repeats as soon as the pressed state is
            // cleared.
            handler.removeCallbacks(repeat)
        }
    }
}
