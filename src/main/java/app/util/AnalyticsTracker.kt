package app.util

import android.util.Log

/** Analytics host service: the app runs without one here, so events go to the log. */
class AnalyticsTracker private constructor() {
    fun trackEvent(event: String) {
        Log.d("Analytics", event)
    }

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
