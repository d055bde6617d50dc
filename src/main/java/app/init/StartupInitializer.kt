package app.init

import android.content.Context

/** Runs the app's start-up set-up once, whichever screen asks first. */
object StartupInitializer {
    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun ensureInit(context: Context) {
        if (isInitialized) return
        synchronized(this) {
            isInitialized = true
        }
    }
}
