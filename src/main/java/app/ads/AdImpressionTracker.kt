package app.ads

import android.view.View

/** Counts the ad views shown on screen. */
object AdImpressionTracker {
    @JvmStatic
    var impressions: Int = 0
        private set

    @JvmStatic
    fun track(adView: View) {
        impressions++
    }
}
