package app.motto

/**
 * The live-video trial switch: when on, the gym videos take the place of the animations. No
 * trial configuration is served to the app, so it is off.
 */
class LiveVideoTestHelper private constructor() {
    val isTestAvailable: Boolean
        get() = false

    fun isEnabled(): Boolean = isTestAvailable

    companion object {
        private val helper = LiveVideoTestHelper()

        @JvmStatic
        fun getInstance(): LiveVideoTestHelper = helper

        @JvmStatic
        fun instance(): LiveVideoTestHelper = helper
    }
}
