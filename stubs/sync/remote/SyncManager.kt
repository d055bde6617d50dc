// Stand-in for the cloud sync service (Google Drive / account sync). No account service is linked,
// so start() has no account to sync and does nothing.
package remote

import android.content.Context

class SyncManager private constructor() {
    fun start(context: Context, source: Int) {}

    companion object {
        private val instance = SyncManager()

        @JvmStatic
        fun getInstance(): SyncManager = instance
    }
}
