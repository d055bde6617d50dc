package core

import android.content.Context

/** Makes the application context available to the shared helpers (done once). */
object CoreSetup {
    @JvmStatic
    fun setup(context: Context) {
        try {
            unnamed.AppContext.get()
        } catch (e: IllegalStateException) {
            unnamed.AppContext.init(context.applicationContext)
        }
    }
}
