package unnamed

import android.util.Log

/** A trace of screen lifecycle steps in the log, for reading after a crash. */
class TraceLog private constructor() {
    fun log(message: String) {
        Log.d("TraceLog", message)
    }

    companion object {
        private val INSTANCE = TraceLog()

        @JvmStatic
        fun get(): TraceLog = INSTANCE
    }
}
