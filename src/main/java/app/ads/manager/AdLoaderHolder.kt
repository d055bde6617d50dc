/*
 * Process-wide holder for the two shared request configs that the banner and interstitial managers
 * read before each load.
 */
package app.ads.manager

import adconfig.AdRequestConfig

/**
 * Holder for the ad request configs of the interstitial and banner ads.
 */
class AdLoaderHolder {

    companion object {
        private var instance: AdLoaderHolder? = null

        /**
         * This is lazy creation without synchronization, unlike the ad managers. It never actually
         * returns null, despite the nullable type.
         */
        fun getInstance(): AdLoaderHolder? {
            if (instance == null) {
                instance = AdLoaderHolder()
            }
            return instance
        }
    }

    /**
     * Both configs start null, and the managers skip loading until a setter supplies one.
     */
    private var interstitialAd: AdRequestConfig? = null
    private var bannerAd: AdRequestConfig? = null

    fun getInterstitialAd(): AdRequestConfig? {
        return interstitialAd
    }

    fun getBannerAd(): AdRequestConfig? {
        return bannerAd
    }

    fun setInterstitialAd(interstitialAd: AdRequestConfig?) {
        this.interstitialAd = interstitialAd
    }

    fun setBannerAd(bannerAd: AdRequestConfig?) {
        this.bannerAd = bannerAd
    }
}
