package app.media

import android.content.Context

/** Media setup at start: keeps the application context for the players. */
object MediaCenter {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun setup(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
