package utils

import android.content.Context
import android.util.Log

/** Logs an app event (name and values) to the log. */
object EventLogger {
    private const val TAG = "EventLogger"

    @JvmStatic
    fun log(event: String, vararg values: String) {
        Log.d(TAG, (listOf(event) + values).joinToString("\t"))
    }

    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        log(event, value)
    }
}
