package app.adsource

import adconfig.AdRequestConfig
import android.content.Context

/** Makes the request configuration of the app's interstitial ad (no ad SDK is linked: no unit id). */
class NativeAdSource private constructor() {
    fun createInterstitialAd(context: Context): AdRequestConfig = AdRequestConfig()

    companion object {
        private val instance = NativeAdSource()

        @JvmStatic
        fun getInstance(): NativeAdSource = instance
    }
}
