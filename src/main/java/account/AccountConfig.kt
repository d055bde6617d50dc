package account

import android.content.Context

/** Whether the user's data is synced with the signed-in account. */
object AccountConfig {
    private const val PREFS = "account_config"
    private const val KEY_SYNC = "sync_enabled"

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun isSyncEnabled(): Boolean {
        val ctx = context ?: return false
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SYNC, false)
    }
}
