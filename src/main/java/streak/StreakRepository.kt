package streak

/** The user's current run of workout days in a row; null until a workout day is recorded. */
object StreakRepository {
    class Streak(private val days: Int) {
        fun count(): Int = days
    }

    private var current: Streak? = null

    @JvmStatic
    fun current(): Streak? = current
}
