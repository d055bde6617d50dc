package sync

import android.content.Context
import account.AccountConfig
import account.AccountManager

/** Syncs the user's data with the account. No sync service is linked, so nothing is sent. */
object SyncHelper {
    @JvmStatic
    fun sync(context: Context, silent: Boolean): Boolean {
        return AccountConfig.isSyncEnabled() &&
            AccountManager.getInstance().status == AccountManager.STATUS_SIGNED_IN
    }
}
