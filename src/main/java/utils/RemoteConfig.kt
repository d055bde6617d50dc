package utils

/** Remote switches. No remote config service is linked, so each switch keeps its default. */
object RemoteConfig {
    private var splashAdOn = false

    @JvmStatic
    fun isSplashAdOn(): Boolean = splashAdOn
}
