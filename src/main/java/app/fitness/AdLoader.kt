package app.fitness

import android.content.Context
import android.view.View
import app.ads.config.AdConfig

/**
 * The app's ad set-up: the debug switch (it opens the debug screen and ad test modes), the ad
 * placement configs kept in the preferences, and the banner view. No ad SDK is linked in this
 * build, so no view is made.
 */
object AdLoader {
    @JvmField
    var debugMode: Boolean = false

    /** The ad placement configs (card, banner, full-screen, reward), as stored in the preferences. */
    @JvmField
    var cardAdsConfig: String = ""

    @JvmField
    var bannerAdsConfig: String = ""

    @JvmField
    var fullAdsConfig: String = ""

    @JvmField
    var rewardAdsConfig: String = ""

    /** Whether ads are on for this install (the "ads_enabled" preference, on by default). */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences("ad_loader", Context.MODE_PRIVATE).getBoolean("ads_enabled", true)

    @JvmStatic
    fun createAdView(context: Context, config: AdConfig): View? = null
}
