package loader

import android.content.Context

/** Holds the (language-wrapped) context that workout resources are read through. */
class ResourceLoader private constructor() {
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context? = context

    companion object {
        private val sharedInstance by lazy { ResourceLoader() }

        @JvmStatic
        fun getInstance(): ResourceLoader = sharedInstance
    }
}
