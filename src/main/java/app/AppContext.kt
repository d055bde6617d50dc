package app

import android.content.Context

/** The application context, set by the application at start. */
object AppContext {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun get(): Context = context
}
