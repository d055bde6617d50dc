package config

/** Feature switches of this build: the day-streak page's "next tip" button is shown. */
object FeatureConfig {
    @JvmStatic
    fun isTipSwitchHidden(): Boolean = false
}
