package loader

import android.app.Activity
import app.ads.gate.AdGate

/**
 * Loads a banner for a screen. Banners go through the app's ad gate; with the gate closed, or no ad
 * SDK at hand (the ads are stand-ins), the load fails and the caller shows none.
 */
class BannerLoader(private val activity: Activity) {
    fun load(callback: LoadCallbacks.Callback) {
        if (AdGate.isAdBlockedFor(activity)) {
            callback.onFailed("ads blocked")
            return
        }
        callback.onFailed("no banner")
    }
}
