package app.view

import android.view.View

/** Runs [action] with the clicked view, typed as the receiver. */
fun <T : View> T.onClick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}
