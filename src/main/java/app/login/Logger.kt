/*
 * Writes error and info messages to the Android log under one tag, and only while DEBUG_ENABLED is
 * true.
 */
package app.login

import android.util.Log

object Logger {
    private const val TAG = "--login-log--"
    private var DEBUG_ENABLED = false

    @JvmStatic
    fun logError(msg: String) {
        if (DEBUG_ENABLED) {
            Log.e(TAG, msg)
        }
    }

    fun logInfo(msg: String) {
        if (DEBUG_ENABLED) {
            Log.i(TAG, msg)
        }
    }
}
