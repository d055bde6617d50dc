package app.common

import android.view.View

/** Runs [action] when [view] is clicked. */
fun clicks(view: View, action: (View) -> Unit) {
    view.setOnClickListener { action(it) }
}
