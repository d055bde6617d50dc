package app

/** State of the current app session (this process). */
object AppSession {
    /** Whether the app's own dialog comes before a retried permission request. */
    @JvmField
    var useRequestDialog = false

    /** Whether screens check runtime permissions at all this session. */
    @JvmField
    var permissionEnabled = true

    @JvmStatic
    fun getInstance(): AppSession = this

    private var firstLaunch = false
    private var openFromPush = false

    @JvmStatic
    fun isFirstLaunch(): Boolean = firstLaunch

    @JvmStatic
    fun setFirstLaunch(value: Boolean) {
        firstLaunch = value
    }

    @JvmStatic
    fun isOpenFromPush(): Boolean = openFromPush

    @JvmStatic
    fun setOpenFromPush(value: Boolean) {
        openFromPush = value
    }
}
