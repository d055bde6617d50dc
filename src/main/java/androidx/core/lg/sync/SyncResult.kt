package androidx.core.lg.sync

/** A worker's outcome: status 1 success, 2 failure with [message]. */
class SyncResult(val status: Int, val message: String?) {
    companion object {
        @JvmStatic
        fun success(): SyncResult = SyncResult(1, null)

        @JvmStatic
        fun failure(message: String?): SyncResult = SyncResult(2, message)
    }
}
