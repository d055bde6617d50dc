// Stand-in for the ad library's switches. No ad network is linked, so interstitials are off.
package utils

object AdPrefs {
    @JvmStatic
    fun isInterstitialEnabled(): Boolean = false
}
