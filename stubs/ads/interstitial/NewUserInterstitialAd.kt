// Stand-in for the ad library's interstitial for new users. No ad network is linked: load()
// fetches nothing and show() shows nothing and answers false.
package interstitial

import android.app.Activity

class NewUserInterstitialAd private constructor() {
    private var listener: Any? = null

    fun load(activity: Activity, listener: Any?) {}

    fun show(activity: Activity): Boolean = false

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    fun destroy(activity: Activity) {}

    companion object {
        private val instance = NewUserInterstitialAd()

        @JvmStatic
        fun getInstance(): NewUserInterstitialAd = instance
    }
}
