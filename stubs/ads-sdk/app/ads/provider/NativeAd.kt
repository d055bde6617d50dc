// Stand-in for the ad SDK's native ad (no ad SDK is linked): a request that never fills, so no view is made.
package app.ads.provider

import adconfig.AdRequestConfig
import android.app.Activity

class NativeAd {
    fun load(activity: Activity?, config: AdRequestConfig) {}

    fun close(activity: Activity?) {}
}
