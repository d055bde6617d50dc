/*
 * Forwards every event to EventLog under the tag AnalyticsTracker. track and trackEvent behave
 * alike: both log the kind track.
 */
package tracking

import app.analytics.EventLog

/** Tracks named events; callers reach it through getInstance()/instance(). */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    @JvmStatic fun getInstance(): AnalyticsTracker = this
    @JvmStatic fun instance(): AnalyticsTracker = this

    fun track(vararg args: Any?) = EventLog.log(TAG, "track", args)
    fun trackEvent(vararg args: Any?) = EventLog.log(TAG, "track", args)
}
