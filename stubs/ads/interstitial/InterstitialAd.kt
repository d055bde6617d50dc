// Stand-in for the ad library's interstitial ad. No ad network is linked: load() fetches nothing,
// so `loaded` stays false and show() shows nothing and answers false.
package interstitial

import android.app.Activity

class InterstitialAd private constructor() {
    var loaded = false

    fun load(activity: Activity, listener: Any?) {}

    fun show(activity: Activity): Boolean = false

    fun destroy(activity: Activity) {
        loaded = false
    }

    companion object {
        /** Where the next interstitial would be shown (an analytics scene number). */
        @JvmStatic
        var scene = 0

        private val instance = InterstitialAd()

        @JvmStatic
        fun getInstance(): InterstitialAd = instance
    }
}
