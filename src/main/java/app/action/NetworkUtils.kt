/*
 * Small helpers that check network availability and forward analytics events and errors to
 * WorkoutResourceConfig.
 */
package app.action

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.WorkoutResourceConfig

private fun getConnectivityManager(context: Context): ConnectivityManager? {
    // Uses the application context. The safe cast yields null if the service is not a
    // ConnectivityManager.
    return context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}



fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = getConnectivityManager(context)
    // Returns false when the manager, the active network or its availability is missing.
    return connectivityManager?.activeNetworkInfo?.isAvailable == true
}


fun trackEvent(eventName: String, params: String?) {
    // A null params value is sent as an empty string.
    WorkoutResourceConfig.trackEvent(eventName, params ?: "")
}
fun reportException(e: Throwable?) {
    WorkoutResourceConfig.reportError(e)
}
