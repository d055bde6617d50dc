/*
 * Hands out loggers bound to one tag for Android debug output.
 */
package re

import android.util.Log

/** Tagged debug log: `DebugLog.tag(tag).d(message)`. */
object DebugLog {

    class Tagged internal constructor(private val tag: String) {
        fun d(message: String, vararg args: Any?) {
            // Extra args follow the message, joined by spaces: d("start", 1, 2) logs "start 1 2".
            Log.d(tag, if (args.isEmpty()) message else message + " " + args.joinToString(" "))
        }
    }

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)
}
