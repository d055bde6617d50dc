package repository

/** The workout in progress: whether it is being restored after the app was killed. */
object WorkoutSession {
    @JvmStatic
    var restoring = false
        private set

    @JvmStatic
    fun setRestoring(value: Boolean) {
        restoring = value
    }
}
