package app.analytics

import android.util.Log

/** Reports a caught error: written to the error log. */
object ErrorReporter {
    @JvmStatic
    fun report(context: Any?, throwable: Throwable?) {
        Log.e("ErrorReporter", throwable?.message ?: "error", throwable)
    }
}
