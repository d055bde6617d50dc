package sync

import android.content.Context
import account.AccountConfig
import account.AccountManager
import androidx.core.lg.sync.SyncManager
import renrenex.heightincreaseexercise.tallerexercise.datasync.MySyncWorker

/** Syncs the user's data with the signed-in account, through the app's sync worker. */
object SyncHelper {
    @JvmStatic
    fun sync(context: Context, silent: Boolean): Boolean {
        if (!AccountConfig.isSyncEnabled() ||
            AccountManager.getInstance().status != AccountManager.STATUS_SIGNED_IN
        ) return false
        SyncManager.syncUserData(context, MySyncWorker::class.java, null, false)
        return true
    }
}
