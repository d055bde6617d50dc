package common

import app.analytics.EventLog

/** Page and event logging for the exercise screens. */
object AnalyticsUtil {
    @JvmStatic fun logPageEvent(vararg args: Any?) = EventLog.log("AnalyticsUtil", "page", args)
    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log("AnalyticsUtil", "event", args)
}
