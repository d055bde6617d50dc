// Stand-in for the ad SDK's full-screen ad (no ad SDK is linked): never loads, so it is never shown.
package app.ads.provider

import adconfig.AdRequestConfig
import adshow.ShowCallback
import android.app.Activity

class InterstitialAd {
    fun load(activity: Activity?, config: AdRequestConfig) {}

    fun isLoaded(): Boolean = false

    fun close(activity: Activity?) {}

    fun show(activity: Activity, listener: ShowCallback.ResultListener) {
        listener.onResult(false)
    }
}
