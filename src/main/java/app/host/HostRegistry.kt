package app.host

import android.content.Context
import app.core.ContextAdapter

/** The host the modules run in: installed once at start. */
object HostRegistry {
    @Volatile
    private var adapter: ContextAdapter? = null

    @JvmStatic
    fun install(adapter: ContextAdapter) {
        this.adapter = adapter
    }

    @JvmStatic
    fun getContext(): Context? = adapter?.getContext()
}
