package app.utils

import android.view.View

/** A long-press listener that takes the press. */
fun View.onLongClick(action: (View) -> Unit) = setOnLongClickListener {
    action(it)
    true
}
