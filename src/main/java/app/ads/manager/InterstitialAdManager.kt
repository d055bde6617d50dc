/*
 * Keeps a single InterstitialAd, stored as soon as loading starts. isReady checks whether it has
 * finished loading, and showAd presents it with the AdConfig values. Dismissal destroys it, and a
 * pending limit of 1 disables loading, readiness and showing.
 */
package app.ads.manager

import adformat.InterstitialAd
import ad.AdError
import ad.AdRequestInfo
import adshow.ShowCallback
import android.app.Activity
import android.content.Context
import app.rate.listener.RateDialogListener
import app.resource2.StringDecoder
import app.tips.list.TipsOperator
import app.ui.edge.NativeAdSource

/**
 * Singleton manager wrapping [InterstitialAd] for interstitial ads.
 */
class InterstitialAdManager {

    companion object {
        private var instance: InterstitialAdManager? = null

        @Synchronized
        fun getInstance(): InterstitialAdManager? {
            if (instance == null) {
                instance = InterstitialAdManager()
            }
            return instance
        }
    }

    /**
     * This holds the ad from the start of its load, not only once it is ready or shown.
     */
    private var shownAd: InterstitialAd? = null

    fun isReady(): Boolean {
        val pendingLimit = TipsOperator.getInstance().getPendingLimit()
        // At limit 1, the reference is dropped without calling destroy.
        if (pendingLimit == 1) {
            if (shownAd != null) {
                shownAd = null
            }
            return false
        }
        return shownAd?.isLoaded() ?: false
    }

    fun destroyAd(context: Activity?) {
        shownAd?.let {
            it.destroy(context)
            shownAd = null
        }
    }

    /**
     * Preload an interstitial ad.
     */
    fun loadAd(activity: Activity?) {
        if (TipsOperator.getInstance().getPendingLimit() == 1) return

        val config = AdLoaderHolder.getInstance()?.getInterstitialAd() ?: return

        // A loaded ad is kept. An unloaded one, still loading or failed, is destroyed and
        // replaced.
        if (shownAd?.isLoaded() == true) return

        destroyAd(activity)

        // The listener goes on the shared interstitial config, which every loadAd call reuses.
        config.addListener(object : RateDialogListener {
            override fun setResultHandler(error: AdError?) {
                NativeAdSource.log("onAdLoadFailed = $error")
            }

            override fun showRatePrompt(context: Context?, admobAdId: AdRequestInfo) {
                NativeAdSource.log(StringDecoder.decode("", ""))
            }

            override fun onRateRequested(context: Context?, admobAdId: AdRequestInfo) {}

            override fun onRateDismissed(context: Context) {
                // After dismissal the ad is destroyed, so isReady stays false until loadAd runs
                // again.
                destroyAd(activity)
            }
        })

        val ad = InterstitialAd()
        ad.load(activity, config)
        // The ad is stored before its load completes, which is why readiness depends on isLoaded()
        // and not on shownAd being non-null.
        shownAd = ad
    }

    /**
     * Show the loaded interstitial ad.
     */
    fun showAd(context: Activity, listener: ShowCallback.ResultListener) {
        // The caller gets false synchronously, without any show attempt.
        if (TipsOperator.getInstance().getPendingLimit() == 1 || shownAd == null) {
            listener.onResult(false)
            return
        }
        shownAd?.let { ad ->
            val innerListener = ShowCallback.ResultListener { result -> listener.onResult(result) }
            // AdConfig has no setter, so the values passed here are always false and -1.
            ad.show(context, innerListener, AdConfig.isEnabled(), AdConfig.getMode())
        }
    }
}
