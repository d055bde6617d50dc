package unnamed

import app.analytics.EventLog

/** Click events of the result page. */
object AnalyticsHelper {
    @JvmStatic fun sendClickEvent(vararg args: Any?) = EventLog.log("AnalyticsHelper", "click", args)
}
