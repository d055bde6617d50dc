// Stand-in for the maker's Firebase Analytics wrapper library (com.obrobex.firebase_analytics), which no registry serves.
// Events are written to android.util.Log; nothing is sent.
package com.obrobex.firebase_analytics

import android.content.Context
import android.util.Log

object AnalyticsEventLogger {
    @JvmStatic fun logEvent(vararg args: Any?) = write("AnalyticsEventLogger", "event", args)
}
