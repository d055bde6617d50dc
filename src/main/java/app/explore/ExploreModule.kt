package app.explore

import android.content.Context

/** The explore module: set up with a default page and the app's callback. */
object ExploreModule {
    interface Callback {
        fun wrapContext(context: Context?): Context
        fun isDebug(): Boolean
        fun onEvent(category: String, action: String)
    }

    private var context: Context? = null
    private var defaultPage = ""
    private var callback: Callback? = null

    @JvmStatic
    fun init(context: Context, defaultPage: String, callback: Callback) {
        this.context = context.applicationContext ?: context
        this.defaultPage = defaultPage
        this.callback = callback
    }

    @JvmStatic
    fun getDefaultPage(): String = defaultPage

    /** The context with the app language, through the app's callback. */
    @JvmStatic
    fun wrap(context: Context?): Context? = callback?.wrapContext(context) ?: context

    @JvmStatic
    fun sendEvent(category: String, action: String) {
        callback?.onEvent(category, action)
    }
}
