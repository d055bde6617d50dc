// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): keeps the configuration.
package com.google.android.gms.ads

object MobileAds {
    private var configuration: RequestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun setRequestConfiguration(config: RequestConfiguration) {
        configuration = config
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = configuration
}
