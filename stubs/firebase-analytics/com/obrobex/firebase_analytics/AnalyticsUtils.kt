// Stand-in for the maker's Firebase Analytics wrapper library (com.obrobex.firebase_analytics), which no registry serves.
// Events are written to android.util.Log; nothing is sent.
package com.obrobex.firebase_analytics

import android.content.Context
import android.util.Log

object AnalyticsUtils {
    @JvmStatic fun sendEvent(vararg args: Any?) = write("AnalyticsUtils", "event", args)
    @JvmStatic fun logEvent(vararg args: Any?) = write("AnalyticsUtils", "event", args)
    @JvmStatic fun logScreen(vararg args: Any?) = write("AnalyticsUtils", "screen", args)
}
