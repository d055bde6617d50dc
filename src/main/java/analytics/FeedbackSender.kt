package analytics

import app.analytics.EventLog

/** Feedback and ad-shown events, written to the event log. */
object FeedbackSender {
    private const val TAG = "FeedbackSender"

    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun trackShown(vararg args: Any?) = EventLog.log(TAG, "shown", args)
}
