package app.registry

import app.integration.IntegrationHandler

/** The handlers registered for the feature modules' calls. */
object HandlerRegistry {
    private val handlers = ArrayList<IntegrationHandler>()

    @JvmStatic
    fun register(handler: IntegrationHandler) {
        if (!handlers.contains(handler)) handlers.add(handler)
    }

    @JvmStatic
    fun getHandlers(): List<IntegrationHandler> = handlers
}
