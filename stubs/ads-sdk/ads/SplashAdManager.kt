// Stand-in for the ad SDK's splash (app-open) ad manager. No ad network is linked: the splash
// may be shown, every load fails and every show reports that no ad was shown.
package ads

import adlistener.AdCallback
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class SplashAdManager private constructor() {
    private var listener: AdCallback? = null

    fun setListener(listener: AdCallback?) {
        this.listener = listener
    }

    fun canShow(context: Context): Boolean = true

    fun load(activity: Activity) {
        loadCount++
        Handler(Looper.getMainLooper()).post { listener?.onAdFailed(activity) }
    }

    fun show(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }

    companion object {
        @JvmStatic
        var loadCount: Int = 0

        private val sharedInstance by lazy { SplashAdManager() }

        @JvmStatic
        fun getInstance(): SplashAdManager = sharedInstance
    }
}
