package analytics

import android.content.Context
import android.util.Log

/** Analytics host service: the app runs without one here, so events go to the log. */
object Analytics2 {
    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        Log.d("Analytics", "$event $value")
    }
}
