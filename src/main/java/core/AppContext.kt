package core

import android.content.Context

/** The application context, set once at start (held by [common.AppContext]). */
object AppContext {
    @JvmStatic
    fun init(context: Context) {
        common.AppContext.init(context)
    }

    @JvmStatic
    fun get(): Context = common.AppContext.getContext()

    @JvmStatic
    fun context(): Context = get()
}
