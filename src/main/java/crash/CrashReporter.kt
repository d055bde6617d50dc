package crash

import android.content.Context
import android.util.Log

/** Crash reporting host service: the app runs without one here, so reports go to the log. */
class CrashReporter private constructor() {
    fun report(context: Context?, throwable: Throwable) {
        Log.e("CrashReporter", throwable.message ?: "", throwable)
    }

    companion object {
        private val instance = CrashReporter()
        @JvmStatic fun getInstance(): CrashReporter = instance
    }
}
