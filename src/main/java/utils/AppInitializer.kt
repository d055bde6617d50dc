package utils

import android.content.Context
import core.AppContext

/** Sets up what every screen needs before it is created: the application context. */
object AppInitializer {
    @JvmStatic
    fun attach(context: Context) {
        AppContext.init(context)
    }
}
