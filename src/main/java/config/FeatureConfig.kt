package config

/** Feature switches of this build: the day-streak page's "next tip" button is shown. */
object FeatureConfig {
    @JvmStatic
    fun isTipSwitchHidden(): Boolean = false

    private var debug = false
    private var eventListener: app.feature.event.FeatureEventListener? = null
    private val configs = HashMap<String, Any>()

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun setEventListener(listener: app.feature.event.FeatureEventListener?) {
        eventListener = listener
    }

    /** Sends a feature event to the listener the app set. */
    @JvmStatic
    fun sendEvent(domain: String, msg: String) {
        eventListener?.onEvent(domain, msg)
    }

    @JvmStatic
    fun setConfigs(map: Map<String, Any>) {
        configs.clear()
        configs.putAll(map)
    }

    @JvmStatic
    fun getConfig(key: String): Any? = configs[key]
}
