package app.core

import android.util.Log

/** Event log: writes each event with its parameters to logcat. */
object Logger {
    @JvmStatic
    fun logEvent(event: String, params: Array<String>) {
        Log.d("Event", event + " " + params.joinToString(","))
    }
}
