package androidx.core.lg.sync

import android.content.Context
import unnamed.AppContext

/** A sync of the user's data, made by SyncManager from its class name (public no-arg constructor). */
abstract class BaseSyncUserDataWorker {
    val context: Context
        get() = AppContext.get()

    suspend fun sync(force: Boolean): SyncResult = doWork(force)

    abstract suspend fun doWork(force: Boolean): SyncResult
}

typealias SyncWorker = BaseSyncUserDataWorker

typealias VersionConflictException = SyncConflictException
