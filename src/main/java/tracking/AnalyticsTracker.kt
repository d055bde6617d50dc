package tracking

/** Event tracking. This build sends analytics nowhere: every call is a no-op. */
class AnalyticsTracker private constructor() {

    fun trackEvent(event: String) {
    }

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
