package diagnostics

/** The log tag of the app's error reports. */
object Diagnostics {
    @JvmStatic
    fun tag(): String = "Diagnostics"
}
