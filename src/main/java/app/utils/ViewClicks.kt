package app.utils

import android.view.View
import clickutils.setThrottledClickListener

/** A click listener that ignores quick repeats (clickutils.setThrottledClickListener). */
fun View.onThrottledClick(action: (View) -> Unit) = setThrottledClickListener(action)

/** A long-press listener that takes the press. */
fun View.onLongClick(action: (View) -> Unit) = setOnLongClickListener {
    action(it)
    true
}
