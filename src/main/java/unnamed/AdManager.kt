package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * The rest page's native-ad card and the random-workout page's ad. Ads are a stand-in here: no ad
 * ever loads, so show answers false and the listener is never called; the card stays hidden.
 */
class AdManager private constructor() {
    interface OnAdLoadedListener {
        fun onAdLoaded()
    }

    private var listener: OnAdLoadedListener? = null

    fun show(activity: Activity?, layout: ViewGroup?, layoutId: Int, place: String): Boolean = false

    fun setOnAdLoadedListener(listener: OnAdLoadedListener?) {
        this.listener = listener
    }

    fun destroy() {
        listener = null
    }

    /** The random-workout page's ad: none loads, so no AdLoadedEvent is posted. */
    fun loadAd(activity: Activity?): Boolean = false

    fun showAd(activity: Activity?, layout: ViewGroup?): Boolean = false

    fun destroyAd(activity: Activity?) {
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
