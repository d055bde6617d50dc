package reminder

/** The kinds of reminder text. */
enum class ReminderType {
    DEFAULT,
    GENERAL,
    DAY_RANGE,
    MULTI_DAY,
    PROGRESS,
    REST_DAY,
    STREAK,
    WORKOUT_AHEAD,
    WORKOUT_DAY
}
