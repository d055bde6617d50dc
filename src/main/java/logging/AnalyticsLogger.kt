package logging

import android.util.Log
import app.analytics.EventLog

/** Timber-like logger: tag/withTag/forTag/get/event give a TagLogger; plant() adds an output. */
object AnalyticsLogger {
    private val trees = mutableListOf<Any?>()

    @JvmStatic fun tag(tag: String?): TagLogger = TagLogger(tag ?: "AnalyticsLogger")
    @JvmStatic fun withTag(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun forTag(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun get(tag: String?): TagLogger = tag(tag)
    @JvmStatic fun event(name: String?): TagLogger = tag(name)
    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log("AnalyticsLogger", "event", args)

    @JvmStatic
    fun plant(tree: Any?) {
        trees.add(tree)
        Log.d("AnalyticsLogger", "planted " + tree)
    }

    /** The debug output: every message to Logcat (planted in debug set-ups). */
    class DebugTree {
        fun log(tag: String?, message: String?) {
            Log.d(tag ?: "AnalyticsLogger", message ?: "")
        }
    }
}
