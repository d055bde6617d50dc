/*
 * Sends logging to Logcat under one shared tag, and only when WorkoutResourceConfig reports debug
 * mode.
 */
package app.action

import android.util.Log
import androidx.core.content.WorkoutResourceConfig

private var logListener: ((String) -> Unit)? = null

fun logDebug(message: String) {
    if (WorkoutResourceConfig.isDebug()) {
        Log.d("ActionDownloader", message)
    }
}

fun logInfo(message: String) {
    // Info, warning and error messages also go to logListener, if one is set, even when debug mode
    // is off. Debug messages never do.
    logListener?.invoke(message)
    if (WorkoutResourceConfig.isDebug()) {
        Log.i("ActionDownloader", message)
    }
}

fun logWarning(message: String) {
    logListener?.invoke(message)
    if (WorkoutResourceConfig.isDebug()) {
        Log.w("ActionDownloader", message)
    }
}

fun logError(message: String, throwable: Throwable? = null) {
    logListener?.invoke(message)
    if (WorkoutResourceConfig.isDebug()) {
        Log.e("ActionDownloader", message, throwable)
    }
}
