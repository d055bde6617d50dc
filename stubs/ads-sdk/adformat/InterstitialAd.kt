// Stand-in for the ad SDK's interstitial ad (no ad SDK is linked): never loads, so it is never shown.
package adformat

import adconfig.AdRequestConfig
import adshow.ShowCallback
import android.app.Activity
import android.content.Context

class InterstitialAd {
    fun load(activity: Activity?, config: AdRequestConfig) {}

    fun isLoaded(): Boolean = false

    fun destroy(context: Context?) {}

    fun show(activity: Activity, listener: ShowCallback.ResultListener, enabled: Boolean, mode: Int) {
        listener.onResult(false)
    }
}
