package analytics

import app.analytics.EventLog

/** Event logging under the EventLogger name: every call goes to the event log. */
object EventLogger {
    private const val TAG = "EventLogger"

    @JvmStatic fun log(vararg args: Any?) = EventLog.log(TAG, "log", args)
    @JvmStatic fun log(event: String, values: Array<String>) = EventLog.log(TAG, "log", arrayOf(event, *values))
    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun logEventWithValue(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun logWithLabel(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun logClickEvent(vararg args: Any?) = EventLog.log(TAG, "click", args)
    @JvmStatic fun logExercise(vararg args: Any?) = EventLog.log(TAG, "exercise", args)
}
