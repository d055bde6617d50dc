package unnamed

import android.app.Activity
import app.dialog.DialogBuilder

/** The app's own dialog before a permission request: it shows [message] and reports the user's answer. */
class PermissionRequester(private val activity: Activity, private val message: String) {

    fun interface ResultCallback {
        fun onResult(agreed: Boolean)
    }

    private var callback: ResultCallback? = null

    fun setCallback(callback: ResultCallback) {
        this.callback = callback
    }

    /** Throws IllegalStateException when no callback is set or the activity is finishing. */
    fun start() {
        val callback = callback ?: throw IllegalStateException("no callback")
        check(!activity.isFinishing) { "activity finishing" }
        DialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onResult(false) }
            .show()
    }
}
