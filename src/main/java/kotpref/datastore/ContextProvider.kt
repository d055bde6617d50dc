package kotpref.datastore

import android.content.Context

/** Where a [KotStoreModel] gets the context for its file. */
interface ContextProvider {
    fun getContext(): Context?
}
