/*
 * Maps AdProvider calls onto InterstitialAdManager. resume preloads and pause destroys the held
 * ad. load, despite its name, shows the ad and forwards the result, while showInto only reports
 * readiness.
 */
package app.ads.manager

import ads.AdLoadListener
import ads.AdProvider
import ads.AdShowListener
import android.app.Activity
import android.view.ViewGroup

/**
 * AdProvider implementation: delegates to InterstitialAdManager's
 * singleton to load / show an interstitial.
 */
class InterstitialAdAdapter : AdProvider() {

    // ───────────── AdProvider interface ─────────────

    override fun isReady(): Boolean {
        val mgr = InterstitialAdManager.getInstance()
        return mgr != null && mgr.isReady()
    }

    override fun pause(activity: Activity) {
        // Destroying on pause means the provider is not ready again until resume reloads.
        InterstitialAdManager.getInstance()?.destroyAd(activity)
    }

    override fun resume(context: Activity) {
        InterstitialAdManager.getInstance()?.loadAd(context)
    }

    override fun showInto(
        activity: Activity,
        container: ViewGroup,
        listener: AdLoadListener
    ): Boolean {
        val mgr = InterstitialAdManager.getInstance()
        // This attaches nothing and ignores container and listener. It only reports whether an
        // interstitial is loaded.
        return mgr != null && mgr.isReady()
    }

    override fun load(activity: Activity, showListener: AdShowListener) {
        val adManager = InterstitialAdManager.getInstance()
        // The manager reports false at once when no ad is held or the pending limit is 1.
        // Otherwise the result comes from the ad's show callback.
        adManager?.showAd(activity) { result ->
            showListener.onResult(result)
        }
    }
}
