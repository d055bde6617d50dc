/*
 * Turns a held touch into repeated calls on the main thread. A down event runs the action once and
 * schedules the runnable, which re-posts itself every interval until up or cancel removes it.
 */
package touch

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/** Runs [action] on touch, then again after [initialDelay] ms and every [interval] ms while the finger stays down. */
class RepeatTouchListener(
    private val initialDelay: Long,
    private val interval: Long,
    private val action: () -> Unit
) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private val repeat = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, interval)
        }
    }

    constructor(initialDelay: Int, interval: Int, action: () -> Unit) : this(initialDelay.toLong(), interval.toLong(), action)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clearing pending runs first keeps a second down from starting a second repeat
                // chain.
                handler.removeCallbacks(repeat)
                action()
                handler.postDelayed(repeat, initialDelay)
                view.isPressed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                view.isPressed = false
                if (event.action == MotionEvent.ACTION_UP) view.performClick()
            }
        }
        // Consuming the whole gesture means the view's click handling happens only through
        // performClick on up.
        return true
    }
}
