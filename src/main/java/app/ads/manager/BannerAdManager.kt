/*
 * Loads one banner through BannerAd, registering a listener on the shared banner config that
 * caches the returned view. showBanner later attaches that view to a caller's container. After two
 * onRateRequested callbacks, the banner is removed and the manager is reset. A pending limit of 1
 * disables both loading and showing.
 */
package app.ads.manager

import adformat.BannerAd
import ad.AdError
import ad.AdRequestInfo
import ads.AdLoadListener
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.rate.listener.RateViewListener
import app.resource2.StringDecoder
import app.tips.list.TipsOperator
import app.ui.edge.NativeAdSource

/**
 * Singleton manager wrapping [BannerAd] for banner ads.
 */
class BannerAdManager {

    companion object {
        private var instance: BannerAdManager? = null

        @Synchronized
        fun getInstance(): BannerAdManager? {
            if (instance == null) {
                instance = BannerAdManager()
            }
            return instance
        }

        /**
         * Clear the target container, remove the banner view from its current
         * parent (if any), and attach the banner view.
         */
        private fun attachBannerView(container: ViewGroup, manager: BannerAdManager) {
            try {
                container.removeAllViews()

                // The banner must leave its old parent before addView, which rejects a view that
                // already has one. This also clears that parent's other children.
                val parent = manager.bannerView?.parent
                (parent as? ViewGroup)?.removeAllViews()

                container.addView(manager.bannerView)
            } catch (e: Exception) {
                // Exceptions are printed and swallowed, for example when reset() nulls the view
                // during the 200 ms delay.
                e.printStackTrace()
            }
        }
    }

    private var bannerView: View? = null
    private var listener: AdLoadListener? = null
    /**
     * loading blocks overlapping requests, lastLoadTime throttles reloads, and impressionCount
     * counts onRateRequested callbacks.
     */
    private var loading = false
    private var impressionCount = 0
    private var lastLoadTime: Long = 0

    fun reset() {
        bannerView = null
        // Only the companion reference is cleared. Callers still holding this object keep its
        // loading and lastLoadTime values.
        instance = null
        listener = null
        impressionCount = 0
    }

    /**
     * Preload the banner ad.
     */
    fun loadBanner(context: Activity?) {
        if (TipsOperator.getInstance().getPendingLimit() == 1) return

        val config = AdLoaderHolder.getInstance()?.getBannerAd() ?: return

        val now = System.currentTimeMillis()
        // Example: a banner cached at t=0 makes a call at t=20000 return, while a call at t=31000
        // reloads. With no cached banner, there is no throttle.
        if (bannerView != null && now - lastLoadTime < 30000L) return
        if (loading) return

        NativeAdSource.log(StringDecoder.decode("", ""))
        loading = true

        config.addListener(object : RateViewListener {
            override fun bindRateView(context: Context?, view: View?, admobAdId: AdRequestInfo) {
                NativeAdSource.log(StringDecoder.decode("", ""))
                lastLoadTime = System.currentTimeMillis()

                // Returning here, or receiving a null view, leaves loading true, so later
                // loadBanner calls stop at the loading check.
                if (TipsOperator.getInstance().getPendingLimit() == 1) return

                if (view != null) {
                    bannerView = view
                    loading = false
                    listener?.onLoaded()
                }
                impressionCount = 0
            }

            override fun setResultHandler(error: AdError?) {
                NativeAdSource.log("onAdLoadFailed $error")
                lastLoadTime = System.currentTimeMillis()
                // A failure clears loading, so the next loadBanner call retries immediately, since
                // bannerView is still null.
                loading = false
            }

            override fun onRateRequested(context: Context?, admobAdId: AdRequestInfo) {
                impressionCount++
                if (impressionCount >= 2) {
                    val container = bannerView?.parent as? ViewGroup
                    container?.removeAllViews()
                    container?.visibility = View.GONE
                    reset()
                }
            }
        })

        val adLoaded = BannerAd()
        adLoaded.load(context, config)
    }

    /**
     * Try to show the banner ad. Returns true if the banner is ready
     * to be displayed, false if not available.
     */
    fun showBanner(context: Activity?, adLayout: ViewGroup, listener: AdLoadListener?): Boolean {
        // A pending limit of 1 also drops any cached banner, so later calls return false until a
        // new load succeeds.
        if (TipsOperator.getInstance().getPendingLimit() == 1) {
            bannerView = null
            return false
        }

        // The listener is stored before the readiness checks, so a later onLoaded still reaches a
        // caller that got false here.
        this.listener = listener

        context ?: return false
        if (bannerView == null) return false

        // true is returned before the view is attached, because attachment runs 200 ms later on
        // the container's message queue.
        adLayout.postDelayed({ attachBannerView(adLayout, this) }, 200L)
        return true
    }
}
