package kotpref.datastore

import android.content.Context

/** The application context, once the application has set it (null before). */
object DefaultContextProvider : ContextProvider {
    override fun getContext(): Context? =
        try {
            common.AppContext.getContext()
        } catch (e: IllegalStateException) {
            null
        }
}
