package app.analytics

import android.content.Context
import android.util.Log

/**
 * Writes one analytics event to the log: the event name and its values, Context arguments left
 * out. Nothing is sent anywhere; the app's analytics back end is not part of the build.
 */
object EventLog {
    @JvmStatic
    fun values(args: Array<out Any?>): List<String> = args.filter { it !is Context }.map { it.toString() }

    @JvmStatic
    fun log(tag: String, event: String, args: Array<out Any?>) {
        if (AnalyticsConfig.shouldSkip()) return
        Log.d(tag, event + " " + values(args).joinToString(" "))
    }
}
