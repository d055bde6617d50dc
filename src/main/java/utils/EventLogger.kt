package utils

import android.content.Context
import android.util.Log

/** Records an app event (category, label); no analytics service is wired, so it goes to the log. */
object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        Log.d("EventLogger", "$event $value")
    }
}
