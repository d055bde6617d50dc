/*
 * Writes sync messages to the Android log under one fixed tag, at info or error level; Logger.log
 * and SyncLogger.log both end in Logger.info.
 */
package androidx.core.lg.sync

import android.util.Log

/** The sync library's log. */
object Logger {
    private const val TAG = "--sync-log--"

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) = info(msg)
}

object SyncLogger {
    @JvmStatic
    val logger = Logger

    @JvmStatic
    fun log(msg: String) = Logger.log(msg)
}
