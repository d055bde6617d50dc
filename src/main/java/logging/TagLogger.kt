/*
 * Binds one tag so that callers pass only the message. log and debug write at debug level, info
 * and send at info, error at error, and warn at warn.
 */
package logging

import android.util.Log

/** A logger bound to one tag, as returned by Logger.tag(...). */
class TagLogger(private val tag: String) {
    fun log(message: Any?) { Log.d(tag, message.toString()) }
    fun debug(message: Any?) { Log.d(tag, message.toString()) }
    fun info(message: Any?) { Log.i(tag, message.toString()) }
    fun error(message: Any?) { Log.e(tag, message.toString()) }
    fun send(message: Any?) { Log.i(tag, message.toString()) }
    /**
     * The flags go after the label, comma-separated, with one leading space: ("sync", 1, 2) logs
     * "sync 1, 2".
     */
    fun send(label: Any?, vararg flags: Any?) { Log.i(tag, label.toString() + flags.joinToString(prefix = " ")) }
    fun warn(message: Any?) { Log.w(tag, message.toString()) }
    fun withFlags(label: Any?, vararg flags: Any?) { Log.i(tag, label.toString() + flags.joinToString(prefix = " ")) }
}
