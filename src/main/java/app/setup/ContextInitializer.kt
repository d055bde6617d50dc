package app.setup

import android.content.Context
import unnamed.AppContext

/** Makes the application context known to the helpers before a screen uses them. */
object ContextInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        AppContext.init(context)
    }
}
