package util

import android.content.Context
import app.action.isNetworkAvailable

/** Whether the device has a network connection now (the app's [isNetworkAvailable]). */
object NetworkChecker {
    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
