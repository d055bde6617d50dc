package app.ads.config

import android.content.Context

/**
 * Ad switches from the remote configuration. Stand-in for the remote-config service, which this
 * build does not have: every switch reads its default.
 */
object AdKeyResolver {
    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean = defaultValue
}
