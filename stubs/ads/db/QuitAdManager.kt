// Stand-in for the ad library's "quit" (exit) ad manager. No ad network is linked: nothing ever
// loads, so isLoaded() is false and show() only runs the after-ad action.
package db

import android.app.Activity
import android.content.Context
import adrequest.AdRequestList

class QuitAdManager private constructor() {
    private var loaded = false

    fun isLoaded(context: Context): Boolean = loaded

    fun load(activity: Activity, request: AdRequestList, preload: Boolean, force: Boolean) {}

    fun show(activity: Activity, onClosed: () -> Unit) {
        onClosed()
    }

    fun destroy(activity: Activity) {
        loaded = false
    }

    companion object {
        private val instance = QuitAdManager()

        @JvmStatic
        fun getInstance(): QuitAdManager = instance
    }
}
