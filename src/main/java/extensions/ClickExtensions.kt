package extensions

import android.os.SystemClock
import android.view.View

private const val DEBOUNCE_MS = 500L

/** A click listener that ignores clicks coming within half a second of the last one taken. */
fun <T : View> T.setOnDebounceClick(action: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= DEBOUNCE_MS) {
            last = now
            @Suppress("UNCHECKED_CAST")
            action(it as T)
        }
    }
}
