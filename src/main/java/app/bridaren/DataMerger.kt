package app.bridaren

import android.content.Context

/** One kind of the user's data in a sync: exported as JSON, and merged with the remote copy. */
interface DataMerger {
    /** The app's data of this kind, as JSON. */
    fun exportData(context: Context): String

    /** Merges [localData] with [remoteData], stores the result in the app and returns it as JSON. */
    fun mergeData(context: Context, localData: String, remoteData: String): String

    /** The name of this kind of data (for the sync log). */
    fun getDataKey(): String
}
