package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * The rest page's native-ad card. Ads are a stand-in here: no ad ever loads, so show answers
 * false and the listener is never called; the card stays hidden.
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

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
