package ktx

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring clicks that come within [intervalMs] of the last one. */
fun View.clickWithDebounce(intervalMs: Long = 600L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}
