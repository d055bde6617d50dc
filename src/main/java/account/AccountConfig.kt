package account

import android.content.Context
import unnamed.AppContext

/** Whether the user's data is synced with the signed-in account: on unless its switch is stored off. */
object AccountConfig {
    private const val PREFS = "account_config"
    private const val KEY_SYNC = "sync_enabled"

    @JvmStatic
    fun isSyncEnabled(): Boolean =
        AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SYNC, true)
}
