package app.datainit

import android.content.Context
import unnamed.AppContext

/** Makes the app's data helpers usable from a screen: they read the application context. */
object DataInit {
    @JvmStatic
    fun init(context: Context) {
        AppContext.init(context)
    }
}
