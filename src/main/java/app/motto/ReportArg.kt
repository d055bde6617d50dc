package app.motto

/** The values a motto text can be filled with. */
enum class ReportArg {
    WORKOUT_PROGRESS,
    GAINED_CM,
    FINISHED_WORKOUTS,
    WORKOUT_DAYS
}
