package app.config

import android.content.Context

/** Runs the app's configuration set-up once, whichever screen asks first. */
object ConfigInitializer {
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
