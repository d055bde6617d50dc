package renrenex.heightincreaseexercise.tallerexercise.utils

/** Holds the one screen to tell when the user's data is ready. */
object Logger {
    private var callback: DataReadyCallback? = null

    @JvmStatic
    fun setCallback(callback: DataReadyCallback?) {
        this.callback = callback
    }

    @JvmStatic
    fun notifyDataReady() {
        callback?.onDataReady()
    }
}
