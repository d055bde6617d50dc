package analytics

import android.content.Context
import android.util.Log

/** App analytics: events go to the log (no analytics service is linked). */
object Analytics {
    private const val TAG = "Analytics"

    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        Log.d(TAG, "$event\t$value")
    }
}
