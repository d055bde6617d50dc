package app.feature

import app.integration.IntegrationProvider

/** Holds the provider through which the feature modules reach the app. */
object FeatureProviders {
    @Volatile
    private var provider: IntegrationProvider? = null

    @JvmStatic
    fun setProvider(provider: IntegrationProvider?) {
        this.provider = provider
    }

    @JvmStatic
    fun getProvider(): IntegrationProvider? = provider
}
