package app.ads

/** Where the user came from: the install source, the screen that launched a workout, the page. */
class AppState private constructor() {
    private var callback: Any? = null

    fun setCallback(callback: Any?) {
        this.callback = callback
    }

    private var listener: Any? = null

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    companion object {
        @JvmField
        var installSource: Int = 0

        @JvmField
        var launchSource: Int = 0

        @JvmField
        var sourcePage: Int = 0

        private val instance = AppState()

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
