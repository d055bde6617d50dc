package app.ads.manager

/**
 * Values passed on when showing interstitial ads.
 */
object AdConfig {
    /** Flag passed to the interstitial show call */
    fun isEnabled(): Boolean = enabled

    /** Mode value passed to the interstitial show call */
    fun getMode(): Int = mode

    private var enabled = false
    private var mode = -1
}
