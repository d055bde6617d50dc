package reminder

/**
 * The kinds of reminder notification. ReminderTexts names its text groups by where they come from
 * (DEFAULT, DAY_RANGE, MULTI_DAY, STREAK); those names stand for the notification kind they show as.
 */
enum class ReminderType {
    GENERAL,
    PROGRESS,
    REST_DAY,
    WORKOUT_AHEAD,
    WORKOUT_DAY;

    companion object {
        @JvmField val DEFAULT = GENERAL
        @JvmField val DAY_RANGE = WORKOUT_AHEAD
        @JvmField val MULTI_DAY = REST_DAY
        @JvmField val STREAK = WORKOUT_DAY
    }
}
