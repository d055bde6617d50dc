/*
 * The flags live only in memory. Each new process starts with no daily dialog time (0), the
 * notification question still to ask, and no exit dialog pending.
 */
package utils

/** Flags of the main screen's start-up dialogs, kept for this run of the app. */
object AppPrefs {
    /**
     * Stays 0 until a time is set in this run.
     */
    private var lastDailyDialogTime = 0L
    private var shouldAskNotification = true
    private var exitDialogPending = false

    @JvmStatic
    fun lastDailyDialogTime(): Long = lastDailyDialogTime

    @JvmStatic
    fun setLastDailyDialogTime(time: Long) {
        lastDailyDialogTime = time
    }

    @JvmStatic
    fun shouldAskNotification(): Boolean = shouldAskNotification

    @JvmStatic
    fun setShouldAskNotification(value: Boolean) {
        shouldAskNotification = value
    }

    @JvmStatic
    fun isExitDialogPending(): Boolean = exitDialogPending

    @JvmStatic
    fun setExitDialogPending(value: Boolean) {
        exitDialogPending = value
    }
}
