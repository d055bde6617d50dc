package app.util

import android.content.Context
import android.util.Log

/** Analytics host service: the app runs without one here, so events go to the log. */
object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        Log.d("Analytics", "$event $value")
    }
}
