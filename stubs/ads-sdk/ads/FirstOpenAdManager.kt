// Stand-in for the ad SDK's first-open interstitial manager. No ad network is linked: every
// load fails and every show reports that no ad was shown.
package ads

import adlistener.AdCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper

class FirstOpenAdManager private constructor() {
    private var listener: AdCallback? = null

    fun setListener(listener: AdCallback?) {
        this.listener = listener
    }

    fun load(activity: Activity) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailed(activity) }
    }

    fun show(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }

    companion object {
        private val sharedInstance by lazy { FirstOpenAdManager() }

        @JvmStatic
        fun getInstance(): FirstOpenAdManager = sharedInstance
    }
}
