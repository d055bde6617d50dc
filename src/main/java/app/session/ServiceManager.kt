package app.session

import android.content.Context

/** Session services set up at start with the application context. */
object ServiceManager {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
