package app.ui.edge

import android.content.Context
import android.util.Log

/** Crash reporting host service: the app runs without one here, so reports go to the log. */
object CrashReporter {
    @JvmStatic
    fun report(context: Context?, message: String) {
        Log.e("CrashReporter", message)
    }
}
