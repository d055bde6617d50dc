package app.fitness

/** The app's ad set-up. Only the debug switch is here so far: it opens the debug screen and ad test modes. */
object AdLoader {
    @JvmField
    var debugMode: Boolean = false
}
