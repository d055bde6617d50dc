package app.debug

/** The app's debug switch (debug logging of the ad/analytics modules). */
object DebugSwitch {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
