package core

import android.content.Context

/** The application context (see [common.AppContext]). */
object AppContext {
    @JvmStatic
    fun context(): Context = common.AppContext.getContext()
}
