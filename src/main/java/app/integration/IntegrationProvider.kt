package app.integration

/** What the feature modules are given of the app: the handler that takes their calls. */
class IntegrationProvider private constructor(val handler: IntegrationHandler) {
    companion object {
        @JvmStatic
        fun create(): IntegrationProvider = IntegrationProvider(IntegrationHandler())
    }
}
