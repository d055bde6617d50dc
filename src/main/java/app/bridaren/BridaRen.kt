package app.bridaren

import android.content.Context

/**
 * Starts a sync of the user's data with the account. Stand-in for the sync service, which this
 * build does not have: it counts the requests and syncs nothing.
 */
object BridaRen {
    @Volatile
    var syncRequests = 0
        private set

    @JvmStatic
    fun startSync(context: Context) {
        syncRequests++
    }
}
