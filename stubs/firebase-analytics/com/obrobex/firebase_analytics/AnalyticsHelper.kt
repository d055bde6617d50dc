// Stand-in for the maker's Firebase Analytics wrapper library (com.obrobex.firebase_analytics), which no registry serves.
// Events are written to android.util.Log; nothing is sent.
package com.obrobex.firebase_analytics

import android.content.Context
import android.util.Log

/** Event logging that the app can switch off through an [EnabledProvider]. */
object AnalyticsHelper {
    interface EnabledProvider {
        fun isEnabled(): Boolean
    }

    private var enabledProvider: EnabledProvider? = null

    @JvmStatic
    fun setEnabledProvider(provider: EnabledProvider?) {
        enabledProvider = provider
    }

    @JvmStatic
    fun logEvent(vararg args: Any?) {
        if (enabledProvider?.isEnabled() == false) return
        write("AnalyticsHelper", "event", args)
    }
}
