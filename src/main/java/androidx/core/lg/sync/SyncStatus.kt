package androidx.core.lg.sync

/** The last sync's outcome: 1 started, 2 done, 3 failed; [time] is when it was recorded. */
data class SyncStatus(val status: Int = 0, val time: Long = System.currentTimeMillis())
