package logging

/** Logs named events with flags. This build sends analytics nowhere: every call is a no-op. */
object AnalyticsLogger {

    class Event internal constructor(val name: String) {
        fun withFlags(label: String, vararg flags: Boolean) {
        }

        fun send(label: String, vararg flags: Boolean) {
        }
    }

    @JvmStatic
    fun event(name: String): Event = Event(name)
}
