package app.integration

/** Handles the calls that the feature modules make into the app; registered with HandlerRegistry. */
class IntegrationHandler {
    private val handled = ArrayList<String>()

    /** Records a request from a module; true when it is handled here. */
    fun handle(name: String): Boolean {
        handled.add(name)
        return true
    }
}
