package common

import android.content.Context

/** The application context, set by the application when it starts. */
object AppContext {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context =
        context ?: throw IllegalStateException("AppContext.init was not called")
}
