package unnamed

import android.app.Activity
import app.ads.manager.InterstitialAdManager

/** The full-screen (interstitial) ad: dropped and loaded again through the app's InterstitialAdManager. */
class FullAdsManager private constructor() {
    fun destroy(activity: Activity?) {
        InterstitialAdManager.getInstance()?.destroyAd(activity)
    }

    fun load(activity: Activity?) {
        InterstitialAdManager.getInstance()?.loadAd(activity)
    }

    companion object {
        private val instance = FullAdsManager()

        @JvmStatic
        fun getInstance(): FullAdsManager = instance
    }
}
