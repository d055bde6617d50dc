package app.adsource

import adconfig.AdRequestConfig
import android.content.Context

/** Makes the request configuration of the app's banner ad (no ad SDK is linked: no unit id). */
class AdManagerHelper private constructor() {
    fun createBannerAd(context: Context, placement: String?): AdRequestConfig = AdRequestConfig(placement ?: "")

    companion object {
        private val instance = AdManagerHelper()

        @JvmStatic
        fun getInstance(): AdManagerHelper = instance
    }
}
