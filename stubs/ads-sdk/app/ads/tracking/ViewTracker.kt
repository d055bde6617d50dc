// Stand-in for the ad SDK's ad-view impression tracker: no ad network is linked, so nothing is reported.
package app.ads.tracking

import android.content.Context

class ViewTracker private constructor() {
    fun trackView(context: Context, tag: String) {}

    companion object {
        private val instance = ViewTracker()

        @JvmStatic
        fun getInstance(): ViewTracker = instance
    }
}
