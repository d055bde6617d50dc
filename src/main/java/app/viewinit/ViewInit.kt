package app.viewinit

import android.content.Context
import unnamed.AppContext

/** Makes the view helpers usable before a screen binds its views: they read the application context. */
object ViewInit {
    @JvmStatic
    fun init(context: Context) {
        AppContext.init(context)
    }
}
