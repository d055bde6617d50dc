/*
 * Forwards events to EventLog under the tag EventTracker. logEvent and sendEvent both log the kind
 * event. track, trackOpen and trackPostClick each log their own kind.
 */
package tracking

import app.analytics.EventLog

/** Tracks named events, statically or through getInstance(). */
object EventTracker {
    private const val TAG = "EventTracker"

    @JvmStatic fun getInstance(): EventTracker = this

    fun track(vararg args: Any?) = EventLog.log(TAG, "track", args)
    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun sendEvent(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun trackOpen(vararg args: Any?) = EventLog.log(TAG, "open", args)
    @JvmStatic fun trackPostClick(vararg args: Any?) = EventLog.log(TAG, "post_click", args)
}
