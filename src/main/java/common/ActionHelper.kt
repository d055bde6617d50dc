package common

/** Holds the recipes configuration once the recipes module is set up; null while it is not. */
object ActionHelper {
    private var config: Any? = null

    @JvmStatic
    fun getConfig(): Any? = config

    @JvmStatic
    fun setConfig(value: Any?) {
        config = value
    }
}
