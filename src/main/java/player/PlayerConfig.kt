package player

/** Which exercise player the live-player debug screen builds: the custom (video view) or the alternate (live-action video) one. */
object PlayerConfig {
    @Volatile
    private var customPlayerEnabled = false

    @Volatile
    private var alternatePlayerEnabled = false

    @JvmStatic
    fun isCustomPlayerEnabled(): Boolean = customPlayerEnabled

    @JvmStatic
    fun setCustomPlayerEnabled(enabled: Boolean) {
        customPlayerEnabled = enabled
    }

    @JvmStatic
    fun isAlternatePlayerEnabled(): Boolean = alternatePlayerEnabled

    @JvmStatic
    fun setAlternatePlayerEnabled(enabled: Boolean) {
        alternatePlayerEnabled = enabled
    }
}
