// Stands in for the Google Fit link state (Google Fit is a host this machine lacks).
package com.cylalor.fit

import android.content.Context

object GoogleFitPrefs {
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        context.getSharedPreferences("google_fit", Context.MODE_PRIVATE).getBoolean("connected", false)

    @JvmStatic
    fun setConnected(context: Context, connected: Boolean) {
        context.getSharedPreferences("google_fit", Context.MODE_PRIVATE).edit().putBoolean("connected", connected).apply()
    }
}
