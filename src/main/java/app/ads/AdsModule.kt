package app.ads

import android.content.Context

/** The ads module (no ad SDK is linked): set up with the application context; debug switch. */
object AdsModule {
    @JvmStatic
    var debug: Boolean = false

    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
