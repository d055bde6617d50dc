/*
 * Adapts BannerAdManager to the AdProvider contract: resume starts a load, showInto attaches a
 * ready banner, and pause resets the manager.
 */
package app.ads.manager

import ads.AdLoadListener
import ads.AdProvider
import ads.AdShowListener
import android.app.Activity
import android.view.ViewGroup

/**
 * AdProvider implementation for banner ads.
 * Delegates to [BannerAdManager] singleton.
 */
class BannerAdAdapter : AdProvider() {

    override fun pause(activity: Activity) {
        // reset() also clears the singleton, so the next getInstance() builds a fresh manager with
        // no banner.
        BannerAdManager.getInstance()?.reset()
    }

    override fun resume(context: Activity) {
        BannerAdManager.getInstance()?.loadBanner(context)
    }

    override fun showInto(
        activity: Activity,
        container: ViewGroup,
        listener: AdLoadListener?
    ): Boolean {
        val mgr = BannerAdManager.getInstance()
        // False when no banner is cached yet; true means the view will be attached after a 200 ms
        // delay.
        return mgr != null && mgr.showBanner(activity, container, listener)
    }

    /** Does nothing for banner ads */
    override fun load(activity: Activity, showListener: AdShowListener) {
        // no-op
    }
}
