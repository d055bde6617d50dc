// Stand-in for the ad SDK's impression tracker: no ad network is linked, so nothing is reported.
package tracker

import android.view.View

object AdViewTracker {
    @JvmStatic
    fun track(view: View) {
    }
}
