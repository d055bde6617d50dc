package streak

/** When the day-streak page was last shown (ms), kept for this run of the app. */
object StreakPrefs {
    @JvmStatic
    var lastShowTime = 0L
}
