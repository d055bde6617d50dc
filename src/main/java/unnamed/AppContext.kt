package unnamed

import android.content.Context

/**
 * Holds the application context for code that has none at hand. The Application calls
 * init(this) (or attach(this)) first thing in onCreate.
 */
object AppContext {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun attach(context: Context) = init(context)

    @JvmStatic
    fun get(): Context = appContext ?: throw IllegalStateException("AppContext.init has not been called")

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    @JvmName("requireContext")
    fun getContext(): Context = get()

    @JvmStatic
    val context: Context
        get() = get()
}
