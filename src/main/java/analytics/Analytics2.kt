package analytics

import android.content.Context

/** Event logging. This build sends analytics nowhere: every call is a no-op. */
object Analytics2 {
    @JvmStatic
    fun logEvent(context: Context?, event: String) {
    }

    @JvmStatic
    fun logEvent(context: Context?, event: String, value: String?) {
    }

    @JvmStatic
    fun sendEvent(context: Context?, event: String) {
    }

    @JvmStatic
    fun sendEventWithValue(context: Context?, event: String, value: String?) {
    }

    @JvmStatic
    fun trackScreen(context: Context?, screen: String) {
    }

    @JvmStatic
    fun logEventWithValue(context: Context?, event: String, value: String?) {
    }
}
