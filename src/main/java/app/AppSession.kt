package app

/** State of the current app session (this process). */
object AppSession {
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
