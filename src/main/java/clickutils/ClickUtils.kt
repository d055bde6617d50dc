package clickutils

import android.view.View
import extensions.setOnDebounceClick

/** A click listener that ignores repeated clicks within half a second. */
fun View.setThrottledClickListener(action: (View) -> Unit) {
    setOnDebounceClick(action)
}
