/*
 * Each method sends a fixed event name and all its arguments to EventLog.log under the tag
 * Analytics. Both logEvent and log use the name "event", so their log lines cannot be told apart.
 */
package app.analytics

/** User properties and screen events, written to the log. */
object Analytics {
    private const val TAG = "Analytics"

    /**
     * The vararg arrives as an array; EventLog drops Context arguments from it and turns the rest
     * into strings.
     */
    @JvmStatic fun setGenderProperty(vararg args: Any?) = EventLog.log(TAG, "gender", args)
    @JvmStatic fun setHeightProperty(vararg args: Any?) = EventLog.log(TAG, "height", args)
    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun log(vararg args: Any?) = EventLog.log(TAG, "event", args)
    @JvmStatic fun logSkip(vararg args: Any?) = EventLog.log(TAG, "skip", args)
    @JvmStatic fun logTitleClick(vararg args: Any?) = EventLog.log(TAG, "title_click", args)
    @JvmStatic fun logProgress(vararg args: Any?) = EventLog.log(TAG, "progress", args)
    @JvmStatic fun logComplete(vararg args: Any?) = EventLog.log(TAG, "complete", args)
    @JvmStatic fun logOpenDetail(vararg args: Any?) = EventLog.log(TAG, "open_detail", args)
    @JvmStatic fun logPostClick(vararg args: Any?) = EventLog.log(TAG, "post_click", args)
}
