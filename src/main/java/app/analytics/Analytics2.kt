/*
 * The named methods differ only in the event name written to the log. All except the two screen
 * methods share send's path to eventLogger.
 */
package app.analytics

/**
 * Event logging: category/action/label events go to the log and to [eventLogger] when the
 * application has set one.
 */
object Analytics2 {
    private const val TAG = "Analytics2"

    @JvmStatic
    var eventLogger: ((String, String, String) -> Unit)? = null

    /**
     * For example, send("track", [ctx, "home", "open", 3]) drops ctx and calls eventLogger("home",
     * "open", "3"). A missing category or action becomes an empty string, and values after the
     * second are joined with spaces.
     */
    private fun send(name: String, args: Array<out Any?>) {
        EventLog.log(TAG, name, args)
        // The skip check is repeated here because EventLog.log returns early on its own check
        // without telling send, so eventLogger is not reached while skipping.
        if (AnalyticsConfig.shouldSkip()) return
        val values = EventLog.values(args)
        eventLogger?.invoke(values.getOrElse(0) { "" }, values.getOrElse(1) { "" }, values.drop(2).joinToString(" "))
    }

    @JvmStatic fun logEvent(vararg args: Any?) = send("logEvent", args)
    @JvmStatic fun log(vararg args: Any?) = send("log", args)
    @JvmStatic fun sendEvent(vararg args: Any?) = send("sendEvent", args)
    @JvmStatic fun sendEventWithValue(vararg args: Any?) = send("sendEventWithValue", args)
    @JvmStatic fun logEventWithParams(vararg args: Any?) = send("logEventWithParams", args)
    @JvmStatic fun logEventWithValue(vararg args: Any?) = send("logEventWithValue", args)
    @JvmStatic fun logAction(vararg args: Any?) = send("logAction", args)
    @JvmStatic fun track(vararg args: Any?) = send("track", args)
    @JvmStatic fun trackScreen(vararg args: Any?) = EventLog.log(TAG, "screen", args)
    @JvmStatic fun logScreen(vararg args: Any?) = EventLog.log(TAG, "screen", args)
}
