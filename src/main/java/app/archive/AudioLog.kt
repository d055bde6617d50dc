/*
 * Sends audio messages to Logcat under one fixed tag only while AppState reports debug, and
 * forwards events to the registered listener whether or not debug is on.
 */
package app.archive

import android.util.Log
import app.downloader.AppState

object AudioLog {
    fun logDebug(message: String) {
        if (AppState.isDebug()) Log.d("WorkoutDownloader-Audio", message)
    }

    fun logInfo(message: String) {
        if (AppState.isDebug()) Log.i("WorkoutDownloader-Audio", message)
    }

    fun logError(message: String, throwable: Throwable? = null) {
        if (AppState.isDebug()) Log.e("WorkoutDownloader-Audio", message, throwable)
    }

    fun notifyListener(title: String, detail: String) {
        // Nothing happens when no listener is registered.
        AppState.listener()?.onEvent(title, detail)

    }
}
