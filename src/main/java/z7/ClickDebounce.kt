package z7

import android.view.View
import ext.clickWithDebounce as debouncedClick

/** The app's debounced click ([ext.clickWithDebounce]) under the name this package's callers import. */
fun View.clickWithDebounce(action: () -> Unit) = debouncedClick(action = action)
