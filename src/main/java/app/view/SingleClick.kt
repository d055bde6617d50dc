package app.view

import android.os.SystemClock
import android.view.View

/** Runs [action] with the clicked view; clicks within 500 ms of the last one taken are dropped. */
fun <T : View> T.singleClick(action: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            action(this)
        }
    }
}
