// Stand-in for the ad SDK's banner ad (no ad SDK is linked): a request that never fills.
package adformat

import adconfig.AdRequestConfig
import android.app.Activity

class BannerAd {
    fun load(activity: Activity?, config: AdRequestConfig) {}
}
