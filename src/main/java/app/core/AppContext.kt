package app.core

import android.content.Context

/** The application context (see [common.AppContext]). */
object AppContext {
    @JvmStatic
    fun get(): Context = common.AppContext.getContext()
}
