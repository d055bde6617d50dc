/*
 * Holds flags for the current process in plain fields that start false and are lost when the
 * process ends. Five of them have only setters in this object and two have only getters, so each
 * flag is either written or read through it, not both.
 */
package state

/** Flags of this run of the app (kept in memory only). */
object SessionFlags {
    private var fromSplash = false
    private var indexOpened = false
    private var workoutStarted = false
    private var fromNotification = false
    private var splashShown = false
    private var newUser = false
    private var notificationChecked = false

    @JvmStatic
    fun setFromSplash(value: Boolean) {
        fromSplash = value
    }

    @JvmStatic
    fun setIndexOpened(value: Boolean) {
        indexOpened = value
    }

    @JvmStatic
    fun setWorkoutStarted(value: Boolean) {
        workoutStarted = value
    }

    @JvmStatic
    fun setFromNotification(value: Boolean) {
        fromNotification = value
    }

    @JvmStatic
    fun setSplashShown(value: Boolean) {
        splashShown = value
    }

    @JvmStatic
    fun isNewUser(): Boolean = newUser

    @JvmStatic
    fun isNotificationChecked(): Boolean = notificationChecked
}
