// Stand-in for the ad mediation library's request list (which ad networks to ask, and the listener
// told when an ad view is ready). No ad network is linked, so a listener is kept and never called.
package adrequest

import android.view.View

class AdRequestList(val listener: Listener? = null) {
    interface Listener {
        fun onAdLoaded(adView: View)
    }
}
