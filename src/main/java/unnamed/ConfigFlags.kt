package unnamed

import app.fitness.AdLoader

/** The app's debug switch under the name the settings-list screens import: AdLoader.debugMode. */
object ConfigFlags {
    @JvmStatic
    var debugMode: Boolean
        get() = AdLoader.debugMode
        set(value) {
            AdLoader.debugMode = value
        }
}
