// Stand-in for the ad library's full-screen ad manager. No ad network is linked: no ad is ever
// ready or pending, so canShow() and hasPending() are false.
package fullad

import android.app.Activity

class FullAdManager private constructor() {
    interface Listener {
        fun onClosed()
    }

    private var listener: Listener? = null

    fun canShow(activity: Activity): Boolean = false

    fun hasPending(): Boolean = false

    fun showPending(activity: Activity) {}

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun show(activity: Activity, scene: String, listener: Listener?): Boolean = false

    companion object {
        private val instance = FullAdManager()

        @JvmStatic
        fun getInstance(): FullAdManager = instance
    }
}
