// Stand-in for the ad SDK's load callback (no ad SDK is linked).
package adlistener

import admodel.AdHolder
import admodel.AdInfo
import android.content.Context

abstract class AdCallback {
    open fun onAdReady(ad: AdHolder?) {}
    open fun onAdLoaded(context: Context?, info: AdInfo) {}
    open fun onAdClicked(context: Context?, info: AdInfo) {}
    open fun onAdFailed(context: Context?) {}
}
