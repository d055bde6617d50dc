/*
 * Writes Android log lines, either under the default tag "Logger" or under a tag the caller names,
 * and hands out TagLogger objects bound to one tag. The vararg methods all use tagOf and
 * messageOf, so each splits its arguments the same way.
 */
package logging

import android.util.Log
import app.analytics.EventLog

/** Tag logger: Logger.tag(t).log/info/debug(msg), or the default tag with info/debug/error. */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic fun tag(tag: String?): TagLogger = TagLogger(tag ?: TAG)
    @JvmStatic fun getLogger(tag: String?): TagLogger = tag(tag)

    /** One argument: the message; two: tag and message. */
    @JvmStatic fun debug(vararg args: Any?) { Log.d(tagOf(args), messageOf(args)) }
    @JvmStatic fun info(vararg args: Any?) { Log.i(tagOf(args), messageOf(args)) }
    @JvmStatic fun error(vararg args: Any?) { Log.e(tagOf(args), messageOf(args)) }
    @JvmStatic fun d(vararg args: Any?) { Log.d(tagOf(args), messageOf(args)) }
    @JvmStatic fun log(vararg args: Any?) { Log.d(tagOf(args), messageOf(args)) }
    @JvmStatic fun logEvent(vararg args: Any?) = EventLog.log(TAG, "event", args)

    /**
     * With two or more arguments the first is the tag and the rest are joined by spaces: ("Net",
     * "code", 3) logs "code 3" under "Net". With one argument, or none, the tag is TAG.
     */
    private fun tagOf(args: Array<out Any?>): String = if (args.size > 1) args[0].toString() else TAG
    private fun messageOf(args: Array<out Any?>): String = args.drop(if (args.size > 1) 1 else 0).joinToString(" ")
}
