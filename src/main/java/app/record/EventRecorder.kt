package app.record

import android.util.Log

/** Records breadcrumbs (what happened before a crash) to the log. */
object EventRecorder {
    @JvmStatic fun getInstance(): EventRecorder = this

    @JvmStatic
    fun record(message: Any?) {
        Log.i("EventRecorder", message.toString())
    }
}
